// Stand-in for MagicIndicator's IPagerIndicator under its obfuscated name abs.c (net.lucode.hackware.magicindicator, not served
// here), as the callers' adapters (abs.a) return it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface c extends IPagerIndicator {
}
