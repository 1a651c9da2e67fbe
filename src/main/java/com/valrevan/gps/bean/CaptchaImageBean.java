/*
 * Carries a captcha: the image to show and the key that identifies it, stored and returned
 * unchanged.
 */
package com.valrevan.gps.bean;

public class CaptchaImageBean {

    /**
     * 验证码图片
     */
    private String image;
    /**
     * 验证码标识
     */
    private String captchaKey;

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getImage() {
        return image;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
