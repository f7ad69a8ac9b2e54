// Stand-in for the host tool's UI library, which is not served anywhere: a panel that lines its
// children up from left to right.
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class HorizontalStackPanel extends JPanel {

	public HorizontalStackPanel() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}
}
