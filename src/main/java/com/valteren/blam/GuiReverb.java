package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Reverb settings screen with three continuous 0 to 1000 sliders. Each one writes its tile entity
 * setting, and the entity is sent to the server on click.
 */
public class GuiReverb extends GuiBase {

	/**
	 * The widget list is cleared on every init, so these IDs only need to differ within this
	 * screen.
	 */
	private static final int roomSizeSliderID = 7;
	private static final int decayTimeSliderID = 8;
	private static final int wetAmountSliderID = 9;
   
	private TileEntityReverb tileEntity;

    public GuiReverb(InventoryPlayer invPlayer, TileEntityReverb entity, int x, int y, int z, String blockName) {

        super(blockName);

        // Save the entity that opened this user interface
        tileEntity = entity;
        blockX = x;
        blockY = y;
        blockZ = z;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_() {

        // Clear out old widgets
        this.field_146292_n.clear();

        // Continuous slider, from 0 to 1000
        GuiSlider roomSizeSlider = new GuiSlider(roomSizeSliderID, 100, 100, "Room Size", 0.0f, 1000.0f);
        roomSizeSlider.setCurrentVal(tileEntity.getRoomSize());
        addSlider(roomSizeSlider);

        // Continuous slider, from 0 to 1000
        GuiSlider decayTimeSlider = new GuiSlider(decayTimeSliderID, 100, 140, "Decay Time", 0.0f, 1000.0f);
        decayTimeSlider.setCurrentVal(tileEntity.getDecayTime());
        addSlider(decayTimeSlider);

        // Continuous slider, from 0 to 1000
        GuiSlider wetAmountSlider = new GuiSlider(wetAmountSliderID, 100, 180, "Wet Mix", 0.0f, 1000.0f);
        wetAmountSlider.setCurrentVal(tileEntity.getWetAmount());
        addSlider(wetAmountSlider);

        // Changes above have affected the list
        layoutSliders();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {
        
    	// We have to cast so we can get at the getCurrentVal() function, if its of GuiSlider type
        if (par1GuiButton.field_146124_l && (par1GuiButton instanceof GuiSlider)) {

        	GuiSlider tempSlider = (GuiSlider)par1GuiButton;

        	// Store the slider value in the matching setting
			switch (tempSlider.field_146127_k) {

				case roomSizeSliderID:
					// The cast truncates, so 512.9 is stored as 512.
					tileEntity.setRoomSize((int)tempSlider.getCurrentVal());
					break;

				case decayTimeSliderID:
					tileEntity.setDecayTime((int)tempSlider.getCurrentVal());
					break;
					
				case wetAmountSliderID:
					tileEntity.setWetAmount((int)tempSlider.getCurrentVal());
					break;
			}

            // Set the active external slider
            setActiveSlider(tempSlider);

            // Send the changes to the server
    		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
