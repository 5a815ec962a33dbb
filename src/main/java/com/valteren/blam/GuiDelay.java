/*
 * Settings screen for a TileEntityDelay with three sliders, Delay Time, Feedback and Wet Mix, each
 * ranging from 0 to 1000. On init each slider starts at the tile entity's current value. On every
 * move or release the matching setter runs, the slider is marked active and the tile entity is
 * sent to the server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiDelay extends GuiBase {

	/**
	 * The IDs 7, 8 and 9 pick the setter in the handler's switch.
	 */
	private static final int delayTimeSliderID = 7;
	private static final int feedbackSliderID = 8; 
	private static final int wetDryMixSliderID = 9; 

	private TileEntityDelay tileEntity;

	public GuiDelay(InventoryPlayer invPlayer, TileEntityDelay entity, int x, int y, int z, String blockName) {
		super(blockName);
		this.tileEntity = entity;
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;

	    this.texture = new ResourceLocation(RockBlockMain.MODID.toLowerCase(), "textures/blocks/delayblock.png");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		// Cleared first, so a repeated init does not stack duplicate sliders.
		this.field_146292_n.clear();

		GuiSlider delayTimeSlider = new GuiSlider(delayTimeSliderID, 100, 100, "Delay Time", 0, 1000);
		delayTimeSlider.setCurrentVal(this.tileEntity.getDelayTime());
		addSlider(delayTimeSlider);

		GuiSlider feedbackSlider = new GuiSlider(feedbackSliderID, 100, 140, "Feedback", 0, 1000);
		feedbackSlider.setCurrentVal(this.tileEntity.getFeedback());
		addSlider(feedbackSlider);

		// The third slider added ends up one interval below centre; with scaledHeight 240 its y is
		// 240/2 - 10 - 26 + 2*26 = 136.
		GuiSlider wetDrySlider = new GuiSlider(wetDryMixSliderID, 100, 180, "Wet Mix", 0, 1000);
		wetDrySlider.setCurrentVal(this.tileEntity.getWetDryMix());
		addSlider(wetDrySlider);

		// Layout also sets the drawn texture, replacing delayblock.png from the constructor.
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
			case delayTimeSliderID:
				this.tileEntity.setDelayTime((int)slider.getCurrentVal());
				break;
			case feedbackSliderID:
				this.tileEntity.setFeedback((int)slider.getCurrentVal());
				break;
			case wetDryMixSliderID:
				// The Wet Mix slider drives setWetDryMix, and like the others its value is
				// truncated to an int.
				this.tileEntity.setWetDryMix((int)slider.getCurrentVal());
				break;
			default:
				break;
		}

		this.setActiveSlider(slider);

		// The message is built after the local setter, so it is created from the already updated
		// tile entity.
		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(this.tileEntity));
	}
}
