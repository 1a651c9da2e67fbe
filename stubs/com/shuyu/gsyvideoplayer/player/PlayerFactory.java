// Stand-in for GSYVideoPlayer's PlayerFactory under its obfuscated name player.e (com.shuyu.gsyvideoplayer, not served here):
// which player manager class new players use (b = setPlayManager).
package com.shuyu.gsyvideoplayer.player;

public final class e {
    private static Class<? extends IPlayerManager> managerClass = d.class;

    private e() {
    }

    public static void b(Class<? extends IPlayerManager> type) {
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
