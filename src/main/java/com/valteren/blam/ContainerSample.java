/*
 * Container bound to one TileEntitySample; it stores only that tile entity and answers its single
 * yes/no query from it.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public class ContainerSample
  extends Container
{
  private TileEntitySample tileEntity;
  
  public ContainerSample(InventoryPlayer invPlayer, TileEntitySample tileEntity)
  {
    this.tileEntity = tileEntity;
  }
  
  /**
   * The answer comes straight from the tile entity's isUseableByPlayer, so the rules live there.
   */
  public boolean func_75145_c(EntityPlayer par1EntityPlayer)
  {
    return this.tileEntity.isUseableByPlayer(par1EntityPlayer);
  }
}
