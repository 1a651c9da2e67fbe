/*
 * Chooses a payment handler from the order's pay type, falling back to the pay method.
 */
package com.valrevan.gps.core.pay;

public class PayHandlerFactory {

    public static PayHandler forPayType(int payType, int payMethod) {
        switch (payType) {
            case 4://stripe
                return StripePayHandler.getInstance();
            case 5://url
                return UrlPayHandler.getInstance();
            case 6://web
                return WebPayHandler.getInstance();
            default:
                // For any pay type other than 4, 5 or 6, a payMethod of 0 picks Alipay and any
                // other value picks DefaultPayHandler.
                if (payMethod == 0) {
                    return AlipayHandler.getInstance();
                }
                return DefaultPayHandler.getInstance();
        }
    }

}
