// Stand-in for Minecraft's CompoundNBT, holding the numbers the add-on stores.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundNBT {
    private final TreeMap<String, Double> values = new TreeMap<>();

    /** getDouble: 0 when absent */
    public double func_74769_h(String key) {
        return values.getOrDefault(key, 0.0);
    }

    /** putDouble */
    public void func_74780_a(String key, double value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
