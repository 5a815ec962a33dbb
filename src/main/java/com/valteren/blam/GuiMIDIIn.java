/*
 * Screen for a MIDI input block with type, channel and control sliders, all seeded from the tile
 * entity. On a slider action the value is cast to int, stored in the tile entity, and the tile
 * entity is sent to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiMIDIIn extends GuiBase {

    private TileEntityMIDIIn tileEntity;

    private static final int typeSliderID           = 7;
    private static final int channelSliderID        = 8;
    private static final int controlSliderID        = 9;
    
    public GuiMIDIIn(InventoryPlayer invPlayer, TileEntityMIDIIn tileEntity, int x, int y, int z, String name) {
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
        // The upper bound sits just under 16, so the int cast gives at most 15: 15.999 truncates
        // to 15, and the low end 1.0 gives 1.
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
        // Other buttons, and sliders without field_146124_l set, are ignored; field_146127_k then
        // picks which of the three setters gets the value.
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
            // By the time this message is built from it, the client's tile entity already holds
            // the new value.
            RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
