/*
 * Holds a whole-number percent and gives it back as an exact fraction.
 */
package com.device.stats;

import java.math.BigDecimal;

/**
 * A whole percent, such as 62, that VerticalProgressBar turns into a drawable level.
 */
public class Percent
{

    public Percent(int value)
    {
        this.value = value;
    }

    /**
     * 62 gives 0.62.
     */
    public BigDecimal toFraction()
    {
        // Scale 2 means value / 100, with no rounding.
        return BigDecimal.valueOf(value, 2);
    }

    private final int value;
}
