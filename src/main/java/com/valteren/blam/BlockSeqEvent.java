/*
 * Plain Block rather than a BlockUtils, so it gets none of that class's facing, output icon or
 * per-side levels. Its func_149744_f returns false where BlockUtils returns true.
 */
package com.valteren.blam;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class BlockSeqEvent extends Block {
    public BlockSeqEvent(Material material) {
        super(material);
        this.func_149663_c("seqEventBlock");
        this.func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public String func_149641_N() {
        return "blam:eventblock";
    }


    @Override
    public boolean func_149744_f() {
        return false;
    }
}
