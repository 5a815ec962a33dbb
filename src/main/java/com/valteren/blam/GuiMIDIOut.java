/*
 * Screen for a MIDI output block with type, channel and control sliders. Each slider is read from
 * the tile entity when the screen is set up. On an action its value is truncated to int, written
 * back, and pushed to the server in a MessageCustomTileEntity.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiMIDIOut extends GuiBase {

    private TileEntityMIDIOut tileEntity;

    private static final int typeSliderID           = 7;
    private static final int channelSliderID        = 8;
    private static final int controlSliderID        = 9;
    
    public GuiMIDIOut(InventoryPlayer invPlayer, TileEntityMIDIOut tileEntity, int x, int y, int z, String name) {
        super(name);
        this.tileEntity = tileEntity;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        
        GuiSlider newSlider;
        // Bounded by 1 and 16 minus 0.001, so truncation never yields 16; a slider at its maximum
        // becomes type 15.
        newSlider = new GuiSlider(typeSliderID, 100, 100, "Type", 1f, 16f-0.001f);
        newSlider.setCurrentVal(tileEntity.getType());
        addSlider(newSlider);
        
        newSlider = new GuiSlider(channelSliderID, 100, 140, "Channel", 0f, 1000.0f);
        newSlider.setCurrentVal(tileEntity.getChannel());
        addSlider(newSlider);
        
        newSlider = new GuiSlider(controlSliderID, 100, 180, "Control", 0f, 1000.0f);
        newSlider.setCurrentVal(tileEntity.getControl());
        addSlider(newSlider);
        
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        // Handles only GuiSlider buttons with field_146124_l set. A field_146127_k that matches no
        // case still marks the slider active and sends the entity.
        if (par1GuiButton.field_146124_l && par1GuiButton instanceof GuiSlider) {
            GuiSlider slider = (GuiSlider) par1GuiButton;
            switch (par1GuiButton.field_146127_k) {
                case (typeSliderID):
                    tileEntity.setType((int)slider.getCurrentVal());
                    break;
                case (channelSliderID):
                    tileEntity.setChannel((int)slider.getCurrentVal());
                    break;
                case (controlSliderID):
                    tileEntity.setControl((int)slider.getCurrentVal());
                    break;
            }
            setActiveSlider(slider);
            RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
