// Stand-in for the host tool's UI library, which is not served anywhere: a panel that stacks its
// children from top to bottom.
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class VerticalStackPanel extends JPanel {

	public VerticalStackPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}
}
