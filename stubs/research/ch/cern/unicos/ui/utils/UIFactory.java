// Stand-in for the host tool's UI library, which is not served anywhere: plain Swing buttons,
// borders and wrapping panels.
package research.ch.cern.unicos.ui.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.apache.commons.lang.StringUtils;

public class UIFactory {

	private static final Dimension BUTTON_SIZE = new Dimension(100, 25);

	private UIFactory() {
	}

	/**
	 * A button of the common fixed size.
	 */
	public static JButton createButton(final String text, final String toolTip) {
		final JButton button = createFreeSizeButton(text, toolTip);
		button.setPreferredSize(BUTTON_SIZE);
		return button;
	}

	/**
	 * A button sized to its text; an empty tool tip sets none.
	 */
	public static JButton createFreeSizeButton(final String text, final String toolTip) {
		final JButton button = new JButton(text);
		button.setToolTipText(StringUtils.defaultIfEmpty(toolTip, null));
		return button;
	}

	public static Border createBorder(final String title) {
		return BorderFactory.createTitledBorder(title);
	}

	/**
	 * The component fills the panel.
	 */
	public static JPanel encloseInFillingPanel(final Component component) {
		final JPanel panel = new JPanel(new BorderLayout());
		panel.add(component, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * The component keeps its preferred size in the panel.
	 */
	public static JPanel encloseInPanel(final Component component) {
		final JPanel panel = new JPanel();
		panel.add(component);
		return panel;
	}
}
