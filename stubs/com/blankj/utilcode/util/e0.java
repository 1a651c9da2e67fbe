// Stands for the R8-shortened name e0 that the decompiled code gives to utilcodex's ThreadUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class e0 {
    private e0() {
    }

    /** ThreadUtils.executeByIo */
    public static <T> void f(e<T> task) {
        ThreadUtils.executeByIo(task);
    }

    /** ThreadUtils.SimpleTask, with b() for doInBackground and f(result) for onSuccess. */
    public abstract static class e<T> extends ThreadUtils.SimpleTask<T> {
        public abstract T b() throws Throwable;

        public abstract void f(T result);

        @Override
        public T doInBackground() throws Throwable {
            return b();
        }

        @Override
        public void onSuccess(T result) {
            f(result);
        }
    }
}
