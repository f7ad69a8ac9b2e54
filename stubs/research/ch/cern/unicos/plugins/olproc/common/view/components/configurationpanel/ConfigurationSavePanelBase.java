// Stand-in for the host tool's common library, which is not served anywhere: a panel with
// a Save button that calls save().
package research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import research.ch.cern.unicos.ui.utils.UIFactory;

public abstract class ConfigurationSavePanelBase extends JPanel {

	private final JButton button = UIFactory.createButton("Save", "");

	protected ConfigurationSavePanelBase() {
		super(new BorderLayout());
		this.button.addActionListener(e -> save());
		add(this.button, BorderLayout.SOUTH);
	}

	public abstract void save();

	public JButton getButton() {
		return this.button;
	}
}
