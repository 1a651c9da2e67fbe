/*
 * Captures frames from two or four video views into the static slots firstShot to fourthShot. It
 * draws them onto one screen-wide ARGB bitmap of the caller's height, saves it through ImageSaver
 * and shows a toast. The VideoPlayerWrapperView paths request every playing player's shot at once
 * and block on a CountDownLatch until each callback has filled its slot. The VideoRTCPlayerView
 * paths instead chain captureFrame callbacks: each stores its frame and starts the next capture,
 * and the last link calls composeTwo or composeFour. After drawing, the filled slots are recycled
 * and nulled. The compose and player-capture methods catch exceptions, clear all slots and show
 * the failure toast.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.VideoPlayerWrapperView;
import com.valrevan.gps.widget.video.VideoRTCPlayerView;

import java.util.concurrent.CountDownLatch;

/**
 * 视频截图后合成
 */
public class ScreenshotComposer {

    /**
     * Shared slots written by the capture callbacks and read by the drawing code; the slot order
     * follows the order in which the player arguments are captured. Because they are static, a
     * capture started while another is still running writes into the same slots.
     */
    public static Bitmap firstShot;
    public static Bitmap secondShot;
    public static Bitmap thirdShot;
    public static Bitmap fourthShot;

    /**
     * Recycling frees each bitmap's pixel memory, and nulling the slot makes later drawing code
     * skip it instead of drawing a recycled bitmap, which Canvas rejects with an exception.
     */
    private static void clearShots() {
        if (firstShot != null) {
            firstShot.recycle();
            firstShot = null;
        }
        if (secondShot != null) {
            secondShot.recycle();
            secondShot = null;
        }
        if (thirdShot != null) {
            thirdShot.recycle();
            thirdShot = null;
        }
        if (fourthShot != null) {
            fourthShot.recycle();
            fourthShot = null;
        }
    }

    /**
     * 截图两个视图，并将它们合成到一张图中，然后保存这张图。
     *
     * @param context              应用上下文，用于访问系统服务和资源。
     * @param VIDEO_PLAYER_HEIGHT  视频播放器的高度，用于创建合成图像的尺寸。
     * @param videoPlayerLeft      左侧的视频播放器视图，将截图的部分。
     * @param videoPlayerRight     右侧的视频播放器视图，同样将截图的部分。
     */
    public static void captureTwoPlayers(Context context, int VIDEO_PLAYER_HEIGHT, VideoPlayerWrapperView videoPlayerLeft, VideoPlayerWrapperView videoPlayerRight) {
        try {
            // The latch must be sized to exactly the number of shots requested below, so these
            // null and isPlaying checks mirror the ones that start the captures.
            int taskCount = 0;
            if (videoPlayerLeft != null && videoPlayerLeft.isPlaying()) {
                taskCount++;
            }
            if (videoPlayerRight != null && videoPlayerRight.isPlaying()) {
                taskCount++;
            }
            // With no player playing the count is 0, await returns at once, and an empty image is
            // still saved with the success toast.
            CountDownLatch latch = new CountDownLatch(taskCount);
            if (videoPlayerLeft != null && videoPlayerLeft.isPlaying()) {
                videoPlayerLeft.getVideoPlayer().taskShotPic(bitmap -> latchFirstShot(latch, bitmap));
            }
            if (videoPlayerRight != null && videoPlayerRight.isPlaying()) {
                videoPlayerRight.getVideoPlayer().taskShotPic(bitmap -> latchSecondShot(latch, bitmap));
            }
            // Blocks the calling thread, with no timeout, until each requested shot has called
            // back and counted down.
            latch.await();

            int width = ScreenUtils.getScreenWidth();
            Bitmap userBitmap = Bitmap.createBitmap(width, VIDEO_PLAYER_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(userBitmap);
            if (firstShot != null) {
                // Centres the shot in the left half: with width 1080 and a 500-pixel shot, x =
                // (540 - 500) / 2 = 20. A shot wider than half the screen gets a negative x and is
                // cut off at the left edge.
                int x = (width / 2 - firstShot.getWidth()) / 2;
                float y = 0;
                canvas.drawBitmap(firstShot, x, y, null);
            }

            if (secondShot != null) {
                // Same centring shifted by half the width, so the example above gives 540 + 20 =
                // 560.
                int x = width / 2 + (width / 2 - secondShot.getWidth()) / 2;
                float y = 0;
                canvas.drawBitmap(secondShot, x, y, null);
            }
            ImageSaver.saveBitmap(context, userBitmap);

            if (firstShot != null) {
                firstShot.recycle();
                firstShot = null;
            }
            if (secondShot != null) {
                secondShot.recycle();
                secondShot = null;
            }
            ToastUtils.showShort(R.string.save_success);
        } catch (Exception e) {
            // On failure the error is logged, the slots are cleared, and a failure toast is shown.
            LogUtils.d(e.toString());
            e.printStackTrace();
            clearShots();
            ToastUtils.showShort(R.string.save_picture_failed);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void captureTwoRtc(Context context, int VIDEO_PLAYER_HEIGHT, VideoRTCPlayerView videoPlayerLeft, VideoRTCPlayerView videoPlayerRight) {
        try {
            // The left frame's callback stores it and only then starts the right capture, so the
            // two frames are taken one after another. If the left view is missing or not
            // connected, nothing is captured, saved or shown.
            if (videoPlayerLeft != null && videoPlayerLeft.isConnected()) {
                videoPlayerLeft.captureFrame(b1 -> {
                    storeFirstRtcAndChain(videoPlayerRight, context, VIDEO_PLAYER_HEIGHT, b1);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void captureFourRtc(Context context, int VIDEO_PLAYER_HEIGHT, VideoRTCPlayerView videoPlayerLeftUp, VideoRTCPlayerView videoPlayerRightUp, VideoRTCPlayerView videoPlayerRightDown, VideoRTCPlayerView videoPlayerLeftDown) {
        // Starts a four-link chain in the order LeftUp, RightUp, RightDown, LeftDown. Each
        // callback stores its frame before requesting the next one, and an unavailable view ends
        // the chain early.
        if (videoPlayerLeftUp != null && videoPlayerLeftUp.isConnected()) {
            videoPlayerLeftUp.captureFrame(b1 -> {
                storeFirstRtcAndChainFour(videoPlayerRightUp, videoPlayerRightDown, videoPlayerLeftDown, context, VIDEO_PLAYER_HEIGHT, b1);
            });
        }
    }

    /**
     * 截图合成4个
     *
     * @param context                应用上下文，用于访问系统服务和资源。
     * @param VIDEO_PLAYER_HEIGHT    视频播放器的高度，用于创建合成图像的尺寸。
     * @param videoPlayerLeftUp      左侧视频播放器
     * @param videoPlayerRightUp     右侧上方视频播放器
     * @param videoPlayerRightDown   右侧下方视频播放器
     * @param videoPlayerLeftDown    左侧下方视频播放器
     */
    public static void captureFourPlayers(Context context, int VIDEO_PLAYER_HEIGHT, VideoPlayerWrapperView videoPlayerLeftUp, VideoPlayerWrapperView videoPlayerRightUp, VideoPlayerWrapperView videoPlayerRightDown, VideoPlayerWrapperView videoPlayerLeftDown) {
        try {
            int taskCount = 0;
            if (videoPlayerLeftUp != null && videoPlayerLeftUp.isPlaying()) {
                taskCount++;
            }
            if (videoPlayerRightUp != null && videoPlayerRightUp.isPlaying()) {
                taskCount++;
            }
            if (videoPlayerRightDown != null && videoPlayerRightDown.isPlaying()) {
                taskCount++;
            }
            if (videoPlayerLeftDown != null && videoPlayerLeftDown.isPlaying()) {
                taskCount++;
            }
            LogUtils.d("--count--" + taskCount);
            CountDownLatch latch = new CountDownLatch(taskCount);
            if (videoPlayerLeftUp != null && videoPlayerLeftUp.isPlaying()) {
                videoPlayerLeftUp.getVideoPlayer().taskShotPic(bitmap -> latchFirstOfFour(latch, bitmap));
            }
            if (videoPlayerRightUp != null && videoPlayerRightUp.isPlaying()) {
                videoPlayerRightUp.getVideoPlayer().taskShotPic(bitmap -> latchSecondOfFour(latch, bitmap));
            }
            if (videoPlayerRightDown != null && videoPlayerRightDown.isPlaying()) {
                videoPlayerRightDown.getVideoPlayer().taskShotPic(bitmap -> latchThirdOfFour(latch, bitmap));
            }
            if (videoPlayerLeftDown != null && videoPlayerLeftDown.isPlaying()) {
                videoPlayerLeftDown.getVideoPlayer().taskShotPic(bitmap -> latchFourthOfFour(latch, bitmap));
            }
            latch.await();
            int width = ScreenUtils.getScreenWidth();
            // The canvas is only VIDEO_PLAYER_HEIGHT tall, so any part of a lower-row shot placed
            // below that height is cut off.
            Bitmap userBitmap = Bitmap.createBitmap(width, VIDEO_PLAYER_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(userBitmap);

            // Each shot is drawn only if its player reference is also non-null, because the y
            // offset is read from that player's height.
            if (firstShot != null && videoPlayerLeftUp != null) {
                // Top row: the shot is centred vertically within the player's own height, then
                // shifted down by SizeUtils.dp2px(10f).
                int y = (videoPlayerLeftUp.getHeight() - firstShot.getHeight()) / 2 + SizeUtils.dp2px(10f);
                int x = (width / 2 - firstShot.getWidth()) / 2;
                canvas.drawBitmap(firstShot, x, y, null);
            }

            if (secondShot != null && videoPlayerRightUp != null) {
                // With a 400-pixel player and a 300-pixel shot, y is (400 - 300) / 2 = 50 plus the
                // 10dp margin.
                int y = (videoPlayerRightUp.getHeight() - secondShot.getHeight()) / 2 + SizeUtils.dp2px(10f);
                int x = width / 2 + (width / 2 - secondShot.getWidth()) / 2;
                canvas.drawBitmap(secondShot, x, y, null);
            }
            if (thirdShot != null && videoPlayerRightDown != null) {
                // The bottom row starts one player height down, which takes both rows to share
                // that height, plus SizeUtils.dp2px(14f).
                int y = videoPlayerRightDown.getHeight() + (videoPlayerRightDown.getHeight() - thirdShot.getHeight()) / 2 + SizeUtils.dp2px(14f);
                int x = (width / 2 - thirdShot.getWidth()) / 2;
                canvas.drawBitmap(thirdShot, x, y, null);
            }
            if (fourthShot != null && videoPlayerLeftDown != null) {
                // With the same 400-pixel player and 300-pixel shot, y = 400 + 50 plus the 14dp
                // margin.
                int y = videoPlayerLeftDown.getHeight() + (videoPlayerLeftDown.getHeight() - fourthShot.getHeight()) / 2 + SizeUtils.dp2px(14f);
                int x = width / 2 + (width / 2 - fourthShot.getWidth()) / 2;
                canvas.drawBitmap(fourthShot, x, y, null);
            }

            ImageSaver.saveBitmap(context, userBitmap);
            ToastUtils.showShort(R.string.save_success);

            // Clears all four slots, whereas captureTwoPlayers nulls only the two it fills.
            clearShots();
        } catch (Exception e) {
            e.printStackTrace();
            clearShots();
            ToastUtils.showShort(R.string.save_picture_failed);
        }
    }

    /**
     * Draws whatever the first two slots hold side by side at the top, with the same offsets as
     * captureTwoPlayers. It waits on nothing, so the RTC chain must have stored the frames before
     * calling it.
     */
    public static void composeTwo(Context context, int VIDEO_PLAYER_HEIGHT) {
        try {
            int width = ScreenUtils.getScreenWidth();

            Bitmap userBitmap = Bitmap.createBitmap(width, VIDEO_PLAYER_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(userBitmap);
            if (firstShot != null) {
                int x = (width / 2 - firstShot.getWidth()) / 2;
                float y = 0;
                canvas.drawBitmap(firstShot, x, y, null);
            }
            if (secondShot != null) {
                int x = width / 2 + (width / 2 - secondShot.getWidth()) / 2;
                float y = 0;
                canvas.drawBitmap(secondShot, x, y, null);
            }
            ImageSaver.saveBitmap(context, userBitmap);
            if (firstShot != null) {
                firstShot.recycle();
                firstShot = null;
            }
            if (secondShot != null) {
                secondShot.recycle();
                secondShot = null;
            }
            ToastUtils.showShort(R.string.save_success);
        } catch (Exception e) {
            e.printStackTrace();
            clearShots();
            ToastUtils.showShort(R.string.save_picture_failed);
        }
    }


    public static void composeFour(Context context, int VIDEO_PLAYER_HEIGHT) {
        try {
            int width = ScreenUtils.getScreenWidth();

            Bitmap userBitmap = Bitmap.createBitmap(width, VIDEO_PLAYER_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(userBitmap);


            if (firstShot != null) {
                int x = (width / 2 - firstShot.getWidth()) / 2;
                float y = SizeUtils.dp2px(10f);
                canvas.drawBitmap(firstShot, x, y, null);
            }
            if (secondShot != null) {
                int x = width / 2 + (width / 2 - secondShot.getWidth()) / 2;
                float y = SizeUtils.dp2px(10f);
                canvas.drawBitmap(secondShot, x, y, null);
            }
            if (thirdShot != null) {
                int x = (width / 2 - thirdShot.getWidth()) / 2;
                // Without view heights, each bottom shot starts one of its own heights down: a
                // 300-pixel shot is drawn at 300 plus 14dp, while the top row sits at a fixed
                // 10dp.
                float y = thirdShot.getHeight() + SizeUtils.dp2px(14f);
                canvas.drawBitmap(thirdShot, x, y, null);
            }
            if (fourthShot != null) {
                int x = width / 2 + (width / 2 - fourthShot.getWidth()) / 2;
                float y = fourthShot.getHeight() + SizeUtils.dp2px(14f);
                canvas.drawBitmap(fourthShot, x, y, null);
            }

            ImageSaver.saveBitmap(context, userBitmap);
            ToastUtils.showShort(R.string.save_success);

            clearShots();
        } catch (Exception e) {
            e.printStackTrace();
            clearShots();
            ToastUtils.showShort(R.string.save_picture_failed);
        }
    }

    /**
     * The slot is written before countDown because CountDownLatch makes actions before countDown
     * visible to the thread returning from await, so that thread sees the bitmap.
     */
    public static void latchFirstShot(CountDownLatch latch, Bitmap bitmap) {
        ScreenshotComposer.firstShot = bitmap;
        latch.countDown();
    }

    public static void latchSecondShot(CountDownLatch latch, Bitmap bitmap) {
        ScreenshotComposer.secondShot = bitmap;
        latch.countDown();
    }

    /**
     * Final step of the two-frame RTC chain: stores the right frame, then composes with whatever
     * the first slot holds.
     */
    public static void storeSecondAndCompose(Context context, int VIDEO_PLAYER_HEIGHT, Bitmap bitmap) {
        ScreenshotComposer.secondShot = bitmap;
        composeTwo(context, VIDEO_PLAYER_HEIGHT);
    }

    /**
     * Stores the left frame, then either chains to the right view's capture or, when that view is
     * missing or not connected, composes at once with only the left half filled.
     */
    public static void storeFirstRtcAndChain(VideoRTCPlayerView videoPlayerRight, Context context, int VIDEO_PLAYER_HEIGHT, Bitmap b1) {
        ScreenshotComposer.firstShot = b1;
        if (videoPlayerRight != null && videoPlayerRight.isConnected()) {
            videoPlayerRight.captureFrame(b2 -> {
                storeSecondAndCompose(context, VIDEO_PLAYER_HEIGHT, b2);
            });
        } else {
            composeTwo(context, VIDEO_PLAYER_HEIGHT);
        }
    }

    /**
     * Last link of the four-frame chain, reached only after all four captures have called back.
     */
    public static void storeFourthAndCompose(Context context, int VIDEO_PLAYER_HEIGHT, Bitmap b4) {
        ScreenshotComposer.fourthShot = b4;
        composeFour(context, VIDEO_PLAYER_HEIGHT);
    }

    /**
     * Stores the RightDown frame, then captures LeftDown, or composes the three stored frames in
     * the four-slot layout if LeftDown is unavailable.
     */
    public static void storeThirdRtcAndChain(VideoRTCPlayerView videoPlayerLeftDown, Context context, int VIDEO_PLAYER_HEIGHT, Bitmap b3) {
        ScreenshotComposer.thirdShot = b3;
        if (videoPlayerLeftDown != null && videoPlayerLeftDown.isConnected()) {
            videoPlayerLeftDown.captureFrame(b4 -> {
                storeFourthAndCompose(context, VIDEO_PLAYER_HEIGHT, b4);
            });
        } else {
            composeFour(context, VIDEO_PLAYER_HEIGHT);
        }
    }

    /**
     * Stores the RightUp frame. If RightDown is unavailable the chain stops here, and the two top
     * frames go through composeTwo, so the output uses the two-player layout.
     */
    public static void storeSecondRtcAndChain(VideoRTCPlayerView videoPlayerRightDown, VideoRTCPlayerView videoPlayerLeftDown, Context context, int VIDEO_PLAYER_HEIGHT, Bitmap b2) {
        ScreenshotComposer.secondShot = b2;
        if (videoPlayerRightDown != null && videoPlayerRightDown.isConnected()) {
            videoPlayerRightDown.captureFrame(b3 -> {
                storeThirdRtcAndChain(videoPlayerLeftDown, context, VIDEO_PLAYER_HEIGHT, b3);
            });
        } else {
            composeTwo(context, VIDEO_PLAYER_HEIGHT);
        }
    }

    /**
     * Stores the LeftUp frame and continues with RightUp; if RightUp is unavailable, only
     * firstShot is drawn via composeTwo.
     */
    public static void storeFirstRtcAndChainFour(VideoRTCPlayerView videoPlayerRightUp, VideoRTCPlayerView videoPlayerRightDown, VideoRTCPlayerView videoPlayerLeftDown, Context context, int VIDEO_PLAYER_HEIGHT, Bitmap b1) {
        ScreenshotComposer.firstShot = b1;
        if (videoPlayerRightUp != null && videoPlayerRightUp.isConnected()) {
            videoPlayerRightUp.captureFrame(b2 -> {
                storeSecondRtcAndChain(videoPlayerRightDown, videoPlayerLeftDown, context, VIDEO_PLAYER_HEIGHT, b2);
            });
        } else {
            composeTwo(context, VIDEO_PLAYER_HEIGHT);
        }
    }

    /**
     * The four-player callbacks keep the same store-then-countDown order as latchFirstShot, each
     * filling the slot that matches its player's argument position in captureFourPlayers.
     */
    public static void latchFirstOfFour(CountDownLatch latch, Bitmap bitmap) {
        ScreenshotComposer.firstShot = bitmap;
        latch.countDown();
    }

    public static void latchSecondOfFour(CountDownLatch latch, Bitmap bitmap) {
        ScreenshotComposer.secondShot = bitmap;
        latch.countDown();
    }

    public static void latchThirdOfFour(CountDownLatch latch, Bitmap bitmap) {
        ScreenshotComposer.thirdShot = bitmap;
        latch.countDown();
    }

    public static void latchFourthOfFour(CountDownLatch latch, Bitmap bitmap) {
        ScreenshotComposer.fourthShot = bitmap;
        latch.countDown();
    }
}
