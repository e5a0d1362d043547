// Stand-in for Minecraft's net.minecraft.util.text.StringTextComponent: literal display text.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
	private final String text;

	public StringTextComponent(String msg) {
		this.text = msg;
	}

	@Override
	public String getString() {
		return text;
	}
}
