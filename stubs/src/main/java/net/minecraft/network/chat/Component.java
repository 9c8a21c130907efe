// Stand-in for the game's net.minecraft.network.chat.Component: literal text or text under a lang key, with a
// colour.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting color;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public Component m_130940_(ChatFormatting color) {
        this.color = color;
        return this;
    }

    /**
     * The text shown, a lang key looked up through the given language.
     */
    public String getString(UnaryOperator<String> language) {
        return translatable ? language.apply(text) : text;
    }

    public ChatFormatting getColor() {
        return color;
    }
}
