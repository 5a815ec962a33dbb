/*
 * Settings screen for a TileEntityEnv with four sliders, Attack, Decay, Sustain and Release, each
 * ranging from 0 to 1000. Init loads each slider from the tile entity's getter. The handler maps
 * the slider ID to the matching setter, marks the slider active and sends the tile entity to the
 * server.
 */
package com.valteren.blam;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiEnv extends GuiBase {

	/**
	 * IDs 7 to 10 are matched by the if-else chain in the handler.
	 */
	private static final int attackSliderID = 7;
	private static final int decaySliderID = 8;
	private static final int sustainSliderID = 9;
	private static final int releaseSliderID = 10;

	private TileEntityEnv tileEntity;

	public GuiEnv(InventoryPlayer invPlayer, TileEntityEnv entity, int x, int y, int z, String blockName) {
		super(blockName);
		this.tileEntity = entity;
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		// Cleared first, so a repeated init does not keep sliders from an earlier layout.
		this.field_146292_n.clear();

		GuiSlider attackSlider = new GuiSlider(attackSliderID, 100, 100, "Attack", 0, 1000);
		attackSlider.setCurrentVal(this.tileEntity.getAttack());
		addSlider(attackSlider);

		GuiSlider decaySlider = new GuiSlider(decaySliderID, 100, 140, "Decay", 0, 1000);
		decaySlider.setCurrentVal(this.tileEntity.getDecay());
		addSlider(decaySlider);

		GuiSlider sustainSlider = new GuiSlider(sustainSliderID, 100, 180, "Sustain", 0, 1000);
		sustainSlider.setCurrentVal(this.tileEntity.getSustain());
		addSlider(sustainSlider);
		
		// As the fourth slider added, it lands lowest; with scaledHeight 240 the rows sit at y 84,
		// 110, 136 and 162.
		GuiSlider releaseSlider = new GuiSlider(releaseSliderID, 100, 220, "Release", 0, 1000);
		releaseSlider.setCurrentVal(this.tileEntity.getRelease());
		addSlider(releaseSlider);

		// Layout also assigns the texture, which this constructor never sets.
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

		// An ID matching none of the four branches changes nothing, but the slider is still marked
		// active and the tile entity is still sent.
		if (slider.field_146127_k == attackSliderID) {
			this.tileEntity.setAttack((int)slider.getCurrentVal());
		}
		else if (slider.field_146127_k == decaySliderID) {
			this.tileEntity.setDecay((int)slider.getCurrentVal());
		}
		else if (slider.field_146127_k == sustainSliderID) {
			this.tileEntity.setSustain((int)slider.getCurrentVal());
		}
		else if (slider.field_146127_k == releaseSliderID) {
			this.tileEntity.setRelease((int)slider.getCurrentVal());
		}

		this.setActiveSlider(slider);

		// The message is built after the setter, so it is created from the updated tile entity.
		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(this.tileEntity));
	}
}
