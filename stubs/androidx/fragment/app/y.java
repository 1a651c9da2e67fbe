// Stands for the R8-shortened name y that the decompiled code gives to androidx.fragment's
// FragmentStatePagerAdapter: subclasses give b(position), which is getItem.
package androidx.fragment.app;

public abstract class y extends FragmentStatePagerAdapter {
    public y(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /** getItem */
    public abstract Fragment b(int position);

    @Override
    public Fragment getItem(int position) {
        return b(position);
    }
}
