/*
 * Master control tile holding tempo, root note and key mode, with its own save, load, packet and
 * reach code instead of TileEntityBase's. Each setter calls func_70296_d after the assignment. The
 * write method serves both saving and the update packet, and onDataPacket feeds the received
 * compound to the read method.
 */
package com.valteren.blam;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityMasterControl extends TileEntity {
    
    /**
     * Key mode codes run from 1 to 6; keyMode is a plain int, so the setter keeps any int it is
     * given as is.
     */
    public static final int keyModeChromatic = 1;
    public static final int keyModeMajor = 2;
    public static final int keyModeMinor = 3;
    public static final int keyModeMajorPent = 4;
    public static final int keyModeMinorPent = 5;
    public static final int keyModeMinorBlues = 6;	

    /**
     * Defaults are a tempo of 120.0f, root note 0 and key mode 5 (keyModeMinorPent).
     */
    private float tempo = 120.0f;
    private int rootNote = 0;
    private int keyMode = keyModeMinorPent;

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        // Tempo is the only float here, so it uses a different write and read pair from the int
        // keys, and that pair must stay matched.
        compound.func_74776_a("tempo", this.tempo);
        compound.func_74768_a("rootnote", this.rootNote);
        compound.func_74768_a("keymode", this.keyMode);
    }
        
    
    @Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.tempo = compound.func_74760_g("tempo");
		this.rootNote = compound.func_74762_e("rootnote");
		this.keyMode = compound.func_74762_e("keymode");
	}
    
    
    @Override
	public Packet func_145844_m() {
		NBTTagCompound syncData = new NBTTagCompound();
        this.func_145841_b(syncData);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, syncData);
	}
	
    @Override
	public void onDataPacket(NetworkManager net1, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	public float getTempo() {
		return this.tempo;
	}

	public void setTempo(float tempoVal) {
		this.tempo = tempoVal;
        this.func_70296_d();
	}
	
	public int getRootNote() {
		return this.rootNote;
	}

	public void setRootNote(int rootNoteVal) {
		this.rootNote = rootNoteVal;
        this.func_70296_d();
	}
	
	public int getKeyMode() {
		return this.keyMode;
	}

	public void setKeyMode(int keyModeVal) {
		this.keyMode = keyModeVal;
        this.func_70296_d();
	}
	
	public boolean isUseableByPlayer(EntityPlayer player)
    {
        return player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }
}
