/*
 * Base class for the mod's facing blocks. func_149689_a stores one of four facings, metadata 2 to
 * 5, from the placer's angle. That metadata then decides which faces show the output icon, which
 * sides give 15 from func_149709_b, and which neighbours count in isIndirectlyGettingPower.
 * func_149725_f reports each removal to RockBlockMain.worldStateManager.
 */
package com.valteren.blam;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockUtils extends BlockContainer {
    protected BlockUtils(Material material) {
        super(material);
    }
    protected IIcon outputArtwork;

    public void initBlock() {
        Blocks.field_150480_ab.setFireInfo(this, 30, 60);
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack itemStack) {

        // Quarter turns from player.field_70177_z, read as degrees. For example, 90 gives
        // floor(1.5)=1 and metadata 5, while -90 gives floor(-0.5)=-1, which & 3 turns into 3 and
        // metadata 4.
        int rotation = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

        if(rotation==0){
            world.func_72921_c(x, y, z, 2, 2);
        }
        if(rotation==1){
            world.func_72921_c(x, y, z, 5, 2);
        }
        if(rotation==2){
            world.func_72921_c(x, y, z, 3, 2);
        }
        if(rotation==3){
            world.func_72921_c(x, y, z, 4, 2);
        }
    }
    /**
     * The output faces are the bottom (side 0) plus the side paired with the facing: 2 pairs with
     * 3, 3 with 2, 4 with 5 and 5 with 4. Metadata outside 2 to 5 has no output face, not even the
     * bottom.
     */
    public boolean isOutputFace(int side, int meta){
        switch(meta){
            case 2: return (side==0 || side==3);
            case 3: return (side==0 || side==2);
            case 4: return (side==0 || side==5);
            case 5: return (side==0 || side==4);
        }
        return false;
    }
    public TileEntity func_149915_a(World world, int type){
        return null;
    }

    public IIcon func_149691_a(int side, int meta) {
        if(isOutputFace(side,meta)){
            return outputArtwork;
        }
        return this.field_149761_L;//blockIcon
    }
    /**
     * The main icon is keyed by func_149641_N, so each subclass picks its own artwork, while every
     * subclass shares the one output icon. Both fields stay null until this runs.
     */
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a(this.func_149641_N());
        this.outputArtwork = iconRegister.func_94245_a("blam:outputface");
    }
    public boolean func_149744_f(){
        return true;
    }
    /**
     * Side 1 always gives 15, and so does the side equal to the metadata. With metadata 5, for
     * example, sides 1 and 5 give 15 and all others give 0.
     */
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) {
        if(side==1){
            return 15;
        }

            int meta = world.func_72805_g(x,y,z);
            if(side==meta){
                return 15;
        }
            return 0;
    }

    /**
     * Power from y+1 alone is enough. Otherwise only three horizontal neighbours count, chosen by
     * metadata: for 2 these are z-1, x-1 and x+1, so power from z+1 alone is ignored. Metadata
     * outside 2 to 5 returns false.
     */
    public static boolean isIndirectlyGettingPower(World world, int x, int y, int z)
    {
        int side1 = getIndirectPowerToWithRedstoneWireHandling(world, x, y + 1, z, 1);

        if (side1 != 0)
        {
            return true;
        }
        else
        {
            // power from below is read but not taken into account
            int side0 = getIndirectPowerToWithRedstoneWireHandling(world, x, y - 1, z, 0);
            int side2 = getIndirectPowerToWithRedstoneWireHandling(world, x, y, z - 1, 2);
            int side3 = getIndirectPowerToWithRedstoneWireHandling(world, x, y, z + 1, 3);
            int side4 = getIndirectPowerToWithRedstoneWireHandling(world, x - 1, y, z, 4);
            int side5 = getIndirectPowerToWithRedstoneWireHandling(world, x + 1, y, z, 5);
            int meta = world.func_72805_g(x,y,z);
            switch(meta){
                case 2: return (side2 != 0 || side4!=0 || side5!=0);
                case 3: return (side3 != 0 || side4!=0 || side5!=0);
                case 4: return (side4 != 0 || side2!=0 || side3!=0);
                case 5: return (side5 != 0 || side2!=0 || side3!=0);
            }
        }
        return false;
    }

    public static int getIndirectPowerToWithRedstoneWireHandling(World world, int x, int y, int z, int side)
    {
        // If the block at this position is Blocks.field_150488_af, its metadata is the level; any
        // other block is asked through func_72878_l with the given side.
        return world.func_147439_a(x, y, z) == Blocks.field_150488_af ? world.func_72805_g(x, y, z) : world.func_72878_l(x, y, z, side);
    }

    /**
     * Passes along the block currently found at the position, not this object.
     */
    public void func_149725_f(World world, int x, int y, int z, int meta)
    {
        Block block = world.func_147439_a(x, y, z);
        RockBlockMain.worldStateManager.onBlockRemove(block,x,y,z);
    }

}
