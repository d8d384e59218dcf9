// Stand-in for Minecraft's StringTextComponent: a plain text that can be appended to.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final StringBuilder text;

    public StringTextComponent(String text) {
        this.text = new StringBuilder(text);
    }

    /** appendString */
    public StringTextComponent func_240702_b_(String string) {
        text.append(string);
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
