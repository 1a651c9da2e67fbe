// Stand-in for MagicIndicator's IPagerTitleView under its obfuscated name abs.d (net.lucode.hackware.magicindicator, not served
// here), as the callers' adapters (abs.a) return it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface d extends IPagerTitleView {
}
