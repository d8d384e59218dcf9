// Stand-in for Minecraft's GameRules. Nothing here changes a rule, so each keeps its default.
package net.minecraft.world;

public class GameRules {
    /** getInt */
    public int func_223592_c(RuleKey<IntegerValue> key) {
        return key.defaultValue;
    }

    public static class RuleKey<T> {
        public final String name;
        public final int defaultValue;

        public RuleKey(String name, int defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static class IntegerValue {
    }
}
