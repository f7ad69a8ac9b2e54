/*
 * Modal dialog that lets the user pick element names from the sorted options of one device type
 * and keeps the picks for the caller. The public showDialog uses only the device type of the first
 * publication and does nothing when the list is empty. Because the dialog is modal, setVisible
 * blocks until the dialog closes. After that, getSelectedElements holds what was highlighted when
 * OK was pressed. Closing the dialog any other way leaves that list as it was.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.contents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.ui.central.CentralizedDialog;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

public class SelectElementNamesDialog extends CentralizedDialog {

	private final JList<String> list = new JList<>();
	private final JButton okButton = new JButton("OK");
	/**
	 * Only the OK button fills this list. getSelectedElements returns this list object itself.
	 */
	private final List<String> selectedElements = new ArrayList<>();

	public SelectElementNamesDialog() {
		super();
		this.setModal(true);
		this.okButton.addActionListener(e -> {
			// Clearing first makes each OK replace the picks from an earlier opening instead of
			// adding to them.
			this.selectedElements.clear();
			this.selectedElements.addAll(this.list.getSelectedValuesList());
			this.dispose();
		});
	}

	public List<String> getSelectedElements() {
		return this.selectedElements;
	}

	public void showDialog(final List<InstanceIdentifier> publications,
						   final ComboboxChoicesDTO availablePublications) {

		publications.stream()
				.findFirst()
				.ifPresent(element ->
						this.showDialog(element.getDeviceTypeName(),
										availablePublications));
	}

	private void showDialog(final String deviceTypeName,
							final ComboboxChoicesDTO availablePublications) {

		final List<String> options = availablePublications.getListOfOptions(deviceTypeName).orElse(Collections.emptyList());
		// Sorts the obtained list in place before the list model wraps it.
		Collections.sort(options);

		// The model reads straight from the sorted options, so the list shows them alphabetically.
		this.list.setModel(new AbstractListModel<String>() {
			@Override
			public int getSize() { return options.size(); }
			@Override
			public String getElementAt(int index) { return options.get(index); }
		});

		this.list.setVisibleRowCount(10);
		final JPanel panel = new VerticalStackPanel();
		panel.add(new JLabel("Please select elements for:"));
		panel.add(new JLabel(deviceTypeName));
		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.add(this.list);
		scrollPane.setViewportView(this.list);
		panel.add(scrollPane);
		panel.add(this.okButton);
		this.add(panel);
		this.pack();
		// pack sizes the dialog to the panel first. Being modal, this call blocks until OK or
		// another close.
		this.setVisible(true);
	}
}
