package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

/**
 * Adds no slots; it keeps only the tile entity so the use check can defer to it.
 */
public class ContainerSample
  extends Container
{
  private TileEntitySample deployer;
  
  public ContainerSample(InventoryPlayer invPlayer, TileEntitySample deployer)
  {
    this.deployer = deployer;
  }
  
  public boolean func_75145_c(EntityPlayer par1EntityPlayer)
  {
    return this.deployer.isUseableByPlayer(par1EntityPlayer);
  }
}
