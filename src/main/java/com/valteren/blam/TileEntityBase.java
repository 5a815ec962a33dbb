/*
 * Base class that packs a tile's compound data into an update packet, unpacks it when received,
 * and offers a reach check.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBase extends TileEntity {

	@Override
	public Packet func_145844_m() {
		NBTTagCompound syncData = new NBTTagCompound();
        // Calls the overridable write method, so a subclass's own keys go into the packet too.
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
	
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	public boolean isUseableByPlayer(EntityPlayer player)
    {
        // The block centre is the position plus 0.5 on each axis; a returned 64.0 passes and 64.01
        // fails.
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
	
}
