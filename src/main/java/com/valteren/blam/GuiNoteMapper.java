/*
 * Screen for a note mapper block showing one root-note slider from -24 to 24, seeded from the tile
 * entity. On a slider action it writes the value back and sends the tile entity to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiNoteMapper extends GuiBase {

    private TileEntityNoteMapper tileEntity;

    private static final int rootNoteSliderID 		= 7;
    private static final int modeSliderID 			= 8;
    
    public GuiNoteMapper(InventoryPlayer invPlayer, TileEntityNoteMapper tileEntity, int x, int y, int z, String name) {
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
        
        // The int cast truncates toward zero on both sides of the range, so -3.7 becomes -3 and
        // 3.7 becomes 3.
        newSlider = new GuiSlider(rootNoteSliderID, 100, 100, "Root Note", -24f, 24f);
        newSlider.setCurrentVal(tileEntity.getRootNote());
        addSlider(newSlider);


        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        if (par1GuiButton.field_146124_l && par1GuiButton instanceof GuiSlider) {
            GuiSlider slider = (GuiSlider) par1GuiButton;
            // Root note values arrive through the first case. After the switch the slider is
            // marked active and the tile entity is sent, whichever case ran.
            switch (par1GuiButton.field_146127_k) {
                case (rootNoteSliderID):
                    tileEntity.setRootNote((int)slider.getCurrentVal());
                break;
                case (modeSliderID):
                    tileEntity.setMode((int)slider.getCurrentVal());
                break;
            }
            setActiveSlider(slider);
            RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
