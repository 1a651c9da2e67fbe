// Stands for the R8-shortened name w that the decompiled code gives to androidx.fragment's FragmentPagerAdapter:
// subclasses give b(position), which is getItem.
package androidx.fragment.app;

public abstract class w extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public w(FragmentManager fm) {
        super(fm);
    }

    /** getItem */
    public abstract Fragment b(int position);

    @Override
    public Fragment getItem(int position) {
        return b(position);
    }
}
