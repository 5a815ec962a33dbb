/*
 * Settings screen for a TileEntityClock with one slider, Unit Size, ranging from 0 to 11. The
 * slider is given a list of note-length labels and starts at the tile entity's current unit size.
 * Each slider event stores the integer value back into the tile entity and sends it to the server.
 */
package com.valteren.blam;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiClock extends GuiBase {

	private static final int unitSizeSliderID = 7;

	/**
	 * Filled once in the constructor and handed to the slider in the order added, from Whole Note
	 * down to Sixty Fourth Note; reordering it changes the list the slider receives.
	 */
	private ArrayList<String> stepLabels = new ArrayList<String>();

	private TileEntityClock tileEntity;

	public GuiClock(InventoryPlayer invPlayer, TileEntityClock entity, int x, int y, int z, String blockName) {
		super(blockName);
		this.tileEntity = entity;
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;

	    this.texture = new ResourceLocation(RockBlockMain.MODID.toLowerCase(), "textures/blocks/clockblock.png");

		// The labels are built per screen instance, so each GuiClock holds its own copy.
		this.stepLabels.add("Whole Note");
		this.stepLabels.add("Half Note");
		this.stepLabels.add("Half Note Triplet");

		this.stepLabels.add("Quarter Note");
		this.stepLabels.add("Dotted Eighth Note");
		this.stepLabels.add("Quarter Note Triplet");

		this.stepLabels.add("Eighth Note");
		this.stepLabels.add("Eighth Note Triplet");

		this.stepLabels.add("Sixteenth Note");

		this.stepLabels.add("Thirty Second Note");

		this.stepLabels.add("Sixty Fourth Note");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		GuiSlider unitSlider = new GuiSlider(unitSizeSliderID, 100, 100, "Unit Size", 0, 11);
		// The labels are attached before the current value is set from the tile entity.
		unitSlider.setQuantValues(this.stepLabels);
		unitSlider.setCurrentVal(this.tileEntity.getUnitSize());
		addSlider(unitSlider);

		// Layout also sets the drawn texture, replacing clockblock.png from the constructor.
		layoutSliders();
	}

	// Called when a slider is moved or released
	@Override
	protected void func_146284_a(GuiButton par1GuiButton)
	{
		// Returns early when the button's field_146124_l flag is false or when it is not a
		// GuiSlider.
		if (!par1GuiButton.field_146124_l || !(par1GuiButton instanceof GuiSlider)) {
			return;
		}

		GuiSlider slider = (GuiSlider)par1GuiButton;

		switch (slider.field_146127_k) {
			case unitSizeSliderID:
				// The (int) cast drops any fraction, so the stored unit size is a whole number.
				this.tileEntity.setUnitSize((int)slider.getCurrentVal());
				break;
			default:
				break;
		}

		// The slider is marked active so that drags and the mouse release route back through this
		// handler.
		this.setActiveSlider(slider);

		// Sent after every handled event, including those from IDs the switch ignores.
		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(this.tileEntity));
	}
}
