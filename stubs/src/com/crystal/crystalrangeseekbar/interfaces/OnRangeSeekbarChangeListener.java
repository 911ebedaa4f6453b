package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for CrystalRangeSeekbar's listener
 * (com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener, not served by Maven
 * Central): told the selected range whenever it changes.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
