/*
 * Declares only a nested Callback through which a player tells its listener about the item being
 * read, numeric progress, completion, and the next item.
 */
package com.valrevan.gps.module.record.player;

import com.valrevan.gps.bean.Voice;

public interface IPlayback {

    interface Callback {
        /**
         * 正在读取更新进度
         */
        void onPlayUpdate(Voice item);

        /**
         * 更新进度
         *
         * @param progress 进度
         */
        void onProgress(int progress);

        /**
         * 播放完成
         */
        void onComplete(Voice item);

        /**
         * 下一首
         */
        void onPlayNext(Voice item);
    }
}
