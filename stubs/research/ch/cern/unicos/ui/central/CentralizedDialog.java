// Stand-in for the host tool's UI library, which is not served anywhere: a dialog shown in the
// middle of the screen.
package research.ch.cern.unicos.ui.central;

import javax.swing.JDialog;

public class CentralizedDialog extends JDialog {

	@Override
	public void setVisible(final boolean visible) {
		if (visible) {
			setLocationRelativeTo(null);
		}
		super.setVisible(visible);
	}
}
