// Stand-in for the host tool's UI library, which is not served anywhere: a file path field with
// one button beside it, whose action the subclass sets.
package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import research.ch.cern.unicos.ui.utils.UIFactory;

public class FileSelectionOneButtonPanelBase extends JPanel {

	private final JTextField pathField = new JTextField(30);
	private final JButton button;

	public FileSelectionOneButtonPanelBase(final String buttonLabel, final String buttonToolTip) {
		super(new BorderLayout());
		this.button = UIFactory.createButton(buttonLabel, buttonToolTip);
		add(this.pathField, BorderLayout.CENTER);
		add(this.button, BorderLayout.LINE_END);
	}

	public String getSelectedFilePath() {
		return this.pathField.getText();
	}

	public void setSelectedFilePath(final String path) {
		this.pathField.setText(path);
	}

	public JButton getButton() {
		return this.button;
	}
}
