package com.valteren.blam;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Sequencer screen. Step and level counts are stored as counts, but the sliders hold list indices,
 * so each value is shifted on the way in and shifted back on the way out.
 */
public class GuiSequencer extends GuiBase {

    private static final int unitSizeSliderID = 7;
    private static final int stepCountSliderID = 8;
    private static final int levelCountSliderID = 9;
    private ArrayList<String> stepLabels = new ArrayList<String>();
    private ArrayList<String> stepCountLabels = new ArrayList<String>();
    private ArrayList<String> levelCountLabels = new ArrayList<String>();
    private TileEntitySequencer tileEntity;
    private int initialStepCount = 0;
    private int initialLevelCount = 0;

    public GuiSequencer(InventoryPlayer invPlayer, TileEntitySequencer entity, int x, int y, int z, String blockName) {

        super(blockName);

        // Save the entity that opened this user interface
        tileEntity = entity;
        blockX = x;
        blockY = y;
        blockZ = z;

        // Labels for the quantized sliders
        stepLabels.add("Whole Note");
        stepLabels.add("Half Note");
        stepLabels.add("Half Note Triplet");
        stepLabels.add("Quarter Note");
        stepLabels.add("Dotted Eighth Note");
        stepLabels.add("Quarter Note Triplet");
        stepLabels.add("Eighth Note");
        stepLabels.add("Eighth Note Triplet");
        stepLabels.add("Sixteenth Note");
        stepLabels.add("Thirty Second Note");
        stepLabels.add("Sixty Fourth Note");

        // Labels for quantized sliders
        for (int i = 2; i <= 32; i++) {
            // There are 31 labels, 2 to 32, so index i stands for a count of i + 2.
            stepCountLabels.add(String.format("%d", i));
        }

        // Labels for quantized sliders
        for (int i = 1; i <= 16; i++) {
            // There are 16 labels, 1 to 16, so index i stands for a count of i + 1.
            levelCountLabels.add(String.format("%d", i));
        }
    }

    @SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_() {

        // Clear out old widgets
        this.field_146292_n.clear();

        // Quantized slider for the note length of one step
        GuiSlider unitSlider = new GuiSlider(unitSizeSliderID, 100, 100, "Unit Size", 0.0f, 1000.0f);
        // Label order defines the stored unit size. Choosing Whole Note passes index 0 to
        // setUnitSize.
        unitSlider.setQuantValues(stepLabels);
        unitSlider.setCurrentVal(tileEntity.getUnitSize());
        addSlider(unitSlider);

        // Quantized slider for the step count, whose first label is 2
        GuiSlider countSlider = new GuiSlider(stepCountSliderID, 100, 140, "Step Count", 1.0f, 16.0f);
        countSlider.setQuantValues(this.stepCountLabels);
        // setQuantValues has replaced the 1 to 16 range with 0 to 31. A count of 8 becomes index
        // 6, label "8".
        countSlider.setCurrentVal(tileEntity.getStepCount() - 2);
        addSlider(countSlider);

        // Quantized slider for the level count, whose first label is 1
        GuiSlider levelSlider = new GuiSlider(levelCountSliderID, 100, 140, "Level Count", 1.0f, 16.0f);
        levelSlider.setQuantValues(this.levelCountLabels);
        // A level count of 1 becomes index 0, label "1".
        levelSlider.setCurrentVal(tileEntity.getLevelCount() - 1);
        addSlider(levelSlider);
        
        // Changes above have affected the list
        layoutSliders();
        initialStepCount = tileEntity.getStepCount();
        initialLevelCount = tileEntity.getLevelCount();
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton) {

        // Test for precondition, get the cast right for the slider type
        if (par1GuiButton.field_146124_l && (par1GuiButton instanceof GuiSlider)) {

            GuiSlider tempSlider = (GuiSlider)par1GuiButton;

            if (tempSlider.field_146127_k == unitSizeSliderID) {
                tileEntity.setUnitSize((int)tempSlider.getCurrentVal());
            }
            else if (tempSlider.field_146127_k == stepCountSliderID) {
				// Adds back the 2 removed in initGui, so index 0 is stored as 2 steps.
				tileEntity.setStepCount((int)tempSlider.getCurrentVal() + 2);		
            }
            else if (tempSlider.field_146127_k == levelCountSliderID) {
				tileEntity.setLevelCount((int)tempSlider.getCurrentVal() + 1);
	        }

            // Set the active external slider
            setActiveSlider(tempSlider);

            // Send the changes to the server
    		RockBlockMain.network.sendToServer(new MessageCustomTileEntity(tileEntity));
        }
    }
}
