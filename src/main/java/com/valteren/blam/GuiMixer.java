/*
 * Screen for a mixer block with a single 0 to 1000 level slider seeded from the tile entity; a
 * slider action stores the value and sends the tile entity to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiMixer extends GuiBase {

    private TileEntityMixer mixerEntity;

    public GuiMixer(InventoryPlayer invPlayer, TileEntityMixer tileEntity, int x, int y, int z, String name) {
        super(name);
        this.mixerEntity = tileEntity;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();

        GuiSlider newSlider;
        newSlider = new GuiSlider(0, 100, 100, "Level", 0f, 1000.0f);
        newSlider.setCurrentVal(mixerEntity.getLevel());
        addSlider(newSlider);
        
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        if (par1GuiButton.field_146124_l && par1GuiButton instanceof GuiSlider) {
            GuiSlider slider = (GuiSlider) par1GuiButton;
            // No ID check is made here, so any GuiSlider action that passes the test above sets
            // the level; slider 0 is the only slider this screen adds.
            mixerEntity.setLevel((int)slider.getCurrentVal());
            setActiveSlider(slider);
            RockBlockMain.network.sendToServer(new MessageCustomTileEntity(mixerEntity));
        }
    }
}
