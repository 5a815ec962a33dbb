/*
 * Turns mouse positions into slider values for the settings screens. Pressing the button sets
 * buttonDown, the draw call then follows the mouse while buttonDown is set, and releasing clears
 * it. Each update clamps a normalized position between 0 and 1 and maps it either to a float in
 * [rangeLow, rangeHigh] or, once labels are set, to a whole step index whose label is appended to
 * the name. Labels must be set before setCurrentVal, because setQuantValues resets the range to
 * 0..label count.
 */
package com.valteren.blam;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSlider extends GuiButton {

	private float currentValue;
	public boolean buttonDown;
    /**
     * Normalized 0..1 position from the mouse or setter; rangeDisplayPos is where the knob is
     * drawn, which snaps to the step for quantized sliders.
     */
    private float rangePos;
    private float rangeDisplayPos;
    private float rangeLow;
    private float rangeHigh;
	private static final String __OBFID = "CL_00000680";

	// Used for quantized sliders
	private int quantStepCount = 0;
	/**
	 * setQuantValues stores the caller's list itself, so a later change to that list changes these
	 * labels.
	 */
	private ArrayList<String> quantLabels = new ArrayList<String>();

	// Label without the value suffix
	private String rootDisplayString;

	public GuiSlider(int id, int x, int y, String name) {
		this(id, x, y, name, 0.0f, 1.0f);
	}

	public GuiSlider(int id, int x, int y, String name, float rangeLowVal, float rangeHighVal) {
		// Fixed 150 by 20 size; the value math leaves a 4-pixel margin on each side, so the usable
		// track is 142 pixels.
		super(id, x, y, 150, 20, "");
		rangePos = 1.0f;
		rangeDisplayPos = 1.0f;
		currentValue = rangeHighVal;
		rangeLow = rangeLowVal;
		rangeHigh = rangeHighVal;
		this.field_146126_j = name;
		rootDisplayString = name;
		buttonDown = false;
	}

	// Always draw the plain button background
	public int func_146114_a(boolean p_146114_1_) {
		return 0;
	}

	// Track the mouse while dragging and draw the slider knob
	protected void func_146119_b(Minecraft mc, int x, int y) {
		if (this.field_146125_m) {
			if (buttonDown) {
				// Example: a mouse 75 pixels right of the slider's left edge gives (75 - 4) / 142
				// = 0.5.
				rangePos = (float)(x - (this.field_146128_h + 4)) / (this.field_146120_f - 8);
				updateInternalValues();
			}

			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			// Draws the knob as two 4-pixel-wide pieces side by side at the display position.
			this.func_73729_b(this.field_146128_h + (int)(rangeDisplayPos * (this.field_146120_f - 8)), this.field_146129_i, 0, 66, 4, 20);
			this.func_73729_b(this.field_146128_h + (int)(rangeDisplayPos * (this.field_146120_f - 8)) + 4, this.field_146129_i, 196, 66, 4, 20);
		}
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int x, int y) {
		// The position is only taken and dragging started when the base button accepts the press.
		if (super.func_146116_c(mc, x, y)) {
			rangePos = (float)(x - (this.field_146128_h + 4)) / (this.field_146120_f - 8);
			updateInternalValues();
			buttonDown = true;
			return true;
		}
		return false;
	}

	public void func_146118_a(int x, int y) {
		buttonDown = false;
	}

	public float getCurrentVal() {
		return currentValue;
	}

	public void setCurrentVal(float value) {
		// Inverse of the value mapping; for 9 labels, value 4 gives 4 / 9 and then snaps back to
		// step 4.
		rangePos = (value - rangeLow) / (rangeHigh - rangeLow);
		updateInternalValues();
	}

	// Clamp the position and derive the value, display position and label from it
	private void updateInternalValues() {
		if (rangePos < 0.0f) {
			rangePos = 0.0f;
		}
		if (rangePos > 1.0f) {
			rangePos = 1.0f;
		}

		currentValue = rangeLow + rangePos * (rangeHigh - rangeLow);
		rangeDisplayPos = rangePos;

		// A single step cannot be changed, so the slider is disabled
		if (quantStepCount <= 1) {
			if (quantStepCount == 1) {
				this.field_146126_j = rootDisplayString + ": " + quantLabels.get(0);
				this.field_146124_l = false;
			}
			else {
				this.field_146126_j = rootDisplayString;
				this.field_146124_l = true;
			}
			return;
		}

		this.field_146124_l = true;

		// Snap to the nearest lower step
		float stepPos = rangePos * quantStepCount;
		int stepPosInt = (int)stepPos;
		// rangePos 1.0 gives exactly quantStepCount, one past the last index.
		if (stepPosInt >= quantStepCount) {
			stepPosInt = quantStepCount - 1;
		}

		currentValue = stepPosInt;
		rangeDisplayPos = (float)stepPosInt / (quantStepCount - 1);

		// The label changes only when the label count matches the step count.
		if (quantLabels.size() == quantStepCount) {
			this.field_146126_j = rootDisplayString + ": " + quantLabels.get(stepPosInt);
		}
	}

	public void setQuantStepCount(int steps) {
		quantStepCount = steps;
		rangeLow = 0.0f;
		rangeHigh = quantStepCount;
	}

	public void setQuantValues(ArrayList<String> values) {
		quantLabels = values;
		quantStepCount = values.size();
		rangeLow = 0.0f;
		rangeHigh = quantStepCount;
	}
}
