/*
 * Holds three integer settings for a sequencer block (unit size, step count and level count),
 * which start at 8, 16 and 8. The save override writes them under lowercase keys and the load
 * override reads the same keys back, so the key strings must match. The packet builder fills an
 * update packet through the save path, and the packet handler feeds its compound through the load
 * path, so the receiving copy takes the sent values.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntitySequencer extends TileEntity {

	private int unitSize;
	private int stepCount;
	private int levelCount;
	
	public TileEntitySequencer (){
		super();
		unitSize = 8;
		stepCount = 16;
		levelCount = 8;
	}
	
	@Override
	public void func_145841_b(NBTTagCompound compound) { 
		super.func_145841_b(compound);

		compound.func_74768_a("unitsize", unitSize);
		compound.func_74768_a("stepcount", stepCount);
		compound.func_74768_a("levelcount", levelCount);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		
		this.unitSize = compound.func_74762_e("unitsize");
		this.stepCount = compound.func_74762_e("stepcount");
		this.levelCount = compound.func_74762_e("levelcount");
	}
	
    @Override
	public Packet func_145844_m() {
		final NBTTagCompound syncData = new NBTTagCompound();
		// Reusing the save path means a field added there is also synced, with no change here.
		this.func_145841_b(syncData);

		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}

	@Override
	public void onDataPacket(final NetworkManager net, final S35PacketUpdateTileEntity packet) {
		// Replaces all three fields; the setters check no ranges, so values arrive exactly as
		// sent.
		this.func_145839_a(packet.func_148857_g());
	}
	
	public int getUnitSize (){
		return this.unitSize;
	}
	
	public void setUnitSize ( int unitSize ){
		this.unitSize = unitSize;
	}

	public int getStepCount(){
		return this.stepCount;
	}
	
	public void setStepCount ( int stepCount ){
		this.stepCount = stepCount;
	}
	
	
	public int getLevelCount (){
		return this.levelCount;
	}
	
	public void setLevelCount ( int levelCount ){
		this.levelCount = levelCount;
	}
    
    // Player must be within 8 blocks (squared distance 64) of the block centre
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
