package com.valteren.blam;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

/**
 * Does not override func_149915_a, so the BlockUtils version returning null applies.
 */
public class BlockSplitter extends BlockUtils {
    public BlockSplitter(Material material) {
        super(material);
        this.func_149663_c("splitterBlock");
        this.func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public String func_149641_N() {
        return "blam:splitterblock";
    }
}
