// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer, not served here): which player manager class new
// players use.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<? extends IPlayerManager> managerClass = d.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> type) {
        managerClass = type;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return managerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            return new d();
        }
    }
}
