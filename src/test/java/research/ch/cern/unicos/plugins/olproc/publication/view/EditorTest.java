/*
 * Drives the Swing editor through the TestEditor bean of a new Spring context. Each test runs on
 * the event dispatch thread after present has been called with the temporary workspace, the test
 * resource folder and the test allowed-publications file. Tests work the file selectors,
 * configuration tabs, publication tables, cell editors, main window and preview window, either by
 * calling editor methods or by clicking the buttons found in the component tree. The selection the
 * editor reads from the spec viewer is the test's selectedInstances list, which a test fills
 * before clicking Add. Modal dialogs are answered by answerDialog from a second thread while the
 * opening call waits.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.emptyMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static research.ch.cern.unicos.plugins.olproc.publication.TestSupport.resource;
import static research.ch.cern.unicos.plugins.olproc.publication.TestSupport.stderrOf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.publication.TestSupport;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerViewBase;
import research.ch.cern.unicos.ui.utils.JTableUtils;

public class EditorTest {

	@Rule
	public final TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Each test runs on the event dispatch thread, as the editor does.
	 */
	@Rule
	public final TestRule onEventThread = (base, description) -> new Statement() {
		@Override
		public void evaluate() throws Throwable {
			// A one-slot array lets the lambda pass out whatever the test threw; catching it here
			// rethrows the test's own assertion error rather than the InvocationTargetException
			// that invokeAndWait would wrap it in.
			final Throwable[] failure = new Throwable[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					base.evaluate();
				} catch (Throwable t) {
					failure[0] = t;
				}
			});
			if (failure[0] != null) {
				throw failure[0];
			}
		}
	};

	private final List<InstanceIdentifier> selectedInstances = new ArrayList<>();
	private AnnotationConfigApplicationContext context;
	private TestEditor editor;
	private DipCmwView view;

	@Before
	public void present() throws Exception {
		this.context = TestSupport.context();
		this.editor = this.context.getBean(TestEditor.class);
		// Every file chooser is expected to open in this folder, as the browse test asserts.
		this.editor.workspace = this.temp.getRoot().getPath();
		this.editor.resourceFolder = resource("resource");
		this.editor.setConfigPath(resource("allowed-publications.xml").getPath());
		// The selection function ignores the spec view it is given and returns the test's list.
		this.view = this.editor.present(specView -> this.selectedInstances, new ISpecViewerViewBase() {
		});
	}

	@After
	public void close() {
		// Disposes both windows so no frame outlives its test, then closes the context.
		this.editor.mainWindow.dispose();
		this.editor.previewWindow.dispose();
		this.context.close();
	}

	private static <T extends Component> T find(final Container root, final Class<T> type, final String text) {
		for (Component child : root.getComponents()) {
			// Searches depth first and returns the first match. When text is given, a component of
			// the requested type must be an AbstractButton, or the cast throws ClassCastException.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			final T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Answers the next modal dialog from another thread, as a user does, while the test's call
	 * waits for it.
	 */
	private static void answerDialog(final Consumer<JDialog> answer) {
		// Polls up to 200 times at 50 ms, about ten seconds, for a showing JDialog. The test's
		// call blocks inside the modal dialog, which keeps pumping events, so the answer queued
		// with invokeLater runs while the dialog is up. If no dialog ever shows, the thread gives
		// up silently and the test's call keeps waiting.
		final Thread user = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						SwingUtilities.invokeLater(() -> {
							try {
								answer.accept((JDialog) window);
							} finally {
								// Disposing after the answer returns the blocked call even if the
								// answer did not close the dialog itself.
								window.dispose();
							}
						});
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon thread, so a poller still waiting does not keep the JVM alive.
		user.setDaemon(true);
		user.start();
	}

	/**
	 * Notes where the file chooser starts and its filter, then picks the file and clicks the
	 * approve button.
	 */
	private static Consumer<JDialog> choose(final File file, final List<Object> seen) {
		return dialog -> {
			final JFileChooser chooser = find(dialog, JFileChooser.class, null);
			seen.add(chooser.getCurrentDirectory());
			seen.add(chooser.getFileFilter().getDescription());
			chooser.setSelectedFile(file);
			// The approve button is found by the text the chooser's UI gives it, which works
			// whatever that text is.
			find(chooser, JButton.class, chooser.getUI().getApproveButtonText(chooser)).doClick();
		};
	}

	private TestEditor.Panel panel(final int index) {
		// Tab index follows the configuration order, so panel(0) is the first configuration.
		return (TestEditor.Panel) find(this.editor.contents, JTabbedPane.class, null).getComponentAt(index);
	}

	private static List<Object> items(final Component comboBox) {
		final JComboBox<?> combo = (JComboBox<?>) comboBox;
		return IntStream.range(0, combo.getItemCount()).mapToObj(combo::getItemAt).collect(Collectors.toList());
	}

	private static Component edit(final JTable table, final int row, final int column) {
		// editCellAt returns true only for an editable cell. The editor component is taken and the
		// edit cancelled, so the table's values do not change.
		assertTrue(table.editCellAt(row, column));
		final Component editor = table.getEditorComponent();
		table.getCellEditor().cancelCellEditing();
		return editor;
	}

	private static List<String> idElementFreeData(final JTable table) {
		// Joins the id, element and free-data columns, 0, 3 and 5, so the second row of a fresh
		// table reads "2PosStfalse".
		return JTableUtils.getAllRows(table).stream().map(row -> row.get(0) + row.get(3) + row.get(5)).collect(Collectors.toList());
	}

	@Test
	public void browsingPutsTheChosenFilesInTheSelectors() throws Exception {
		final File publications = this.temp.newFile("publications.xml");
		final File configs = this.temp.newFile("configs.xml");
		final List<Object> seen = new ArrayList<>();

		answerDialog(choose(publications, seen));
		this.editor.browseForPublications("", this.view);
		answerDialog(choose(configs, seen));
		this.editor.browseForConfig("", this.view);
		answerDialog(choose(publications, seen));
		this.editor.browseForPreviewPublicationsSavePath(this.view);
		answerDialog(choose(configs, seen));
		this.editor.browseForPreviewConfigSavePath(this.view);

		final File workspace = this.temp.getRoot();
		// Each chooser starts in the workspace; the filter description alternates with the kind of
		// file browsed.
		assertEquals(asList(workspace, "Publications files", workspace, "Configurations files",
				workspace, "Publications files", workspace, "Configurations files"), seen);
		assertEquals(publications.getPath(), this.editor.publicationsSelector.getSelectedFilePath());
		assertEquals(configs.getPath(), this.editor.configsSelector.getSelectedFilePath());
		assertEquals(publications.getPath(), this.editor.previewFiles.getPublicationsPath());
		assertEquals(configs.getPath(), this.editor.previewFiles.configs.getSelectedFilePath());

		// setPaths writes both selectors, and clear empties them.
		this.view.setPaths("p.xml", "c.xml");
		assertEquals("p.xml", this.editor.publicationsSelector.getSelectedFilePath());
		assertEquals("c.xml", this.editor.configsSelector.getSelectedFilePath());
		this.editor.clear(this.view);
		assertEquals("", this.editor.publicationsSelector.getSelectedFilePath());
		assertEquals("", this.editor.configsSelector.getSelectedFilePath());
	}

	@Test
	public void theSaveAndLoadButtonsNeedBothPaths() {
		this.view.setPaths("p.xml", "c.xml");
		// Buttons change only when updateButtons runs. Load and save are enabled only when both
		// paths are non-empty, as the loop below shows for each missing one.
		this.editor.updateButtons(this.view);
		assertTrue(this.editor.mainPanel.getButton().isEnabled());
		assertTrue(this.editor.publicationsSelector.getButton().isEnabled());

		for (String[] paths : new String[][] { { "p.xml", "" }, { "", "c.xml" } }) {
			this.view.setPaths(paths[0], paths[1]);
			this.editor.updateButtons(this.view);
			assertFalse(this.editor.mainPanel.getButton().isEnabled());
			assertFalse(this.editor.publicationsSelector.getButton().isEnabled());
		}
	}

	@Test
	public void configurationsAreTabsAddedRemovedAndPickedFromTheCombo() throws Exception {
		final JTabbedPane tabs = find(this.editor.contents, JTabbedPane.class, null);
		final JComboBox<?> combo = find(this.editor.contents, JComboBox.class, null);
		final JTextField name = find(this.editor.addPanel, JTextField.class, null);
		final JButton add = find(this.editor.addPanel, JButton.class, "Add");
		final JButton remove = find(this.editor.addPanel, JButton.class, "Remove");

		name.setText("c1");
		assertTrue(add.isEnabled());
		add.doClick();
		this.editor.setConfigPath("missing.xml");
		// With the config path now missing, c2 is still added after an error report, but without
		// the file's options. Adding c1 again adds nothing and leaves c2 selected.
		stderrOf(() -> this.editor.addConfig(this.view, "c2"));
		this.editor.addConfig(this.view, "c1");

		assertEquals(asList("c1", "c2"), this.editor.getConfigurations(this.view, null));
		assertEquals(2, tabs.getTabCount());
		assertEquals(1, tabs.getSelectedIndex());
		assertEquals(asList("c1", "c2"), items(combo));
		// c1 was added while the real file was set, so only its panel has Valve options.
		assertTrue(panel(0).elements.getDataForKey("Valve").isPresent());
		assertFalse(panel(1).elements.getDataForKey("Valve").isPresent());
		assertTrue(remove.isEnabled());

		// The look and feel this panel was written for reports a press on the combo as a property
		// leaving "PRESSED"; Swing's own look and feels report none, so the test sends it.
		combo.setSelectedIndex(0);
		combo.putClientProperty("state", "PRESSED");
		combo.putClientProperty("state", "RELEASED");
		// The release after the press selects the tab of the combo's chosen item, here the first.
		assertEquals(0, tabs.getSelectedIndex());

		// Removes the tab that is selected, which is c1 after the combo switched to it.
		this.editor.removeActive(this.view);
		assertEquals(asList("c2"), this.editor.getConfigurations(this.view, null));
		assertEquals(asList("c2"), items(combo));

		this.view.setConfigsPath("c.xml");
		assertEquals("c.xml", this.editor.getConfigurationsPath(this.view));

		this.editor.clear(this.view);
		// After clear, Remove is disabled, while Add follows only whether the name field has text.
		this.editor.updateButtons(this.view);
		assertEquals(emptyList(), this.editor.getConfigurations(this.view, null));
		assertEquals(0, tabs.getTabCount());
		assertFalse(remove.isEnabled());
		name.setText("");
		assertFalse(add.isEnabled());
	}

	@Test
	public void selectedInstancesAddARowPerChosenElementToTheirConfigurationOnly() throws Exception {
		this.editor.addConfig(this.view, "c1");
		this.editor.addConfig(this.view, "c2");
		// Two AnalogInput instances, each of which gets one row per chosen element.
		this.selectedInstances.addAll(asList(new InstanceIdentifier("AnalogInput"), new InstanceIdentifier("AnalogInput")));
		final List<Object> listed = new ArrayList<>();

		answerDialog(dialog -> {
			final JList<?> list = find(dialog, JList.class, null);
			IntStream.range(0, list.getModel().getSize()).forEach(i -> listed.add(list.getModel().getElementAt(i)));
			// The list shows the elements sorted, so indices 1 and 2 pick MPosR and PosSt.
			list.setSelectedIndices(new int[] { 1, 2 });
			find(dialog, JButton.class, "OK").doClick();
		});
		find(panel(0), JButton.class, "Add").doClick();

		assertEquals(asList("HFPos", "MPosR", "PosSt"), listed);
		// Rows are instance by instance with ids 1 to 4. PosSt rows carry the file's onChange in
		// the fifth column, MPosR rows have it empty, and only the active first configuration gets
		// them.
		assertEquals(asList(asList("1", "", "AnalogInput", "MPosR", "", "false"), asList("2", "", "AnalogInput", "PosSt", "onChange", "false"),
				asList("3", "", "AnalogInput", "MPosR", "", "false"), asList("4", "", "AnalogInput", "PosSt", "onChange", "false")),
				JTableUtils.getAllRows(panel(0).data()));
		assertEquals(0, panel(1).data().getRowCount());

		// Pressing OK with nothing chosen prints a warning and adds no rows.
		answerDialog(dialog -> find(dialog, JButton.class, "OK").doClick());
		final String err = stderrOf(() -> find(panel(0), JButton.class, "Add").doClick());
		assertTrue(err, err.contains("WARNING: No allowed publications for this type or none selected!"));
		assertEquals(4, panel(0).data().getRowCount());
	}

	@Test
	public void rowsAreAddedDuplicatedAndRemovedWithTheirIdsRenumbered() {
		this.editor.addConfig(this.view, "c1");
		final TestEditor.Panel panel = panel(0);
		final JTable table = panel.data();
		final JButton remove = find(panel, JButton.class, "Remove");
		final JButton duplicate = find(panel, JButton.class, "Duplicate");

		find(panel, JButton.class, "Add free data").doClick();
		this.editor.addPublications(asList(new InstanceIdentifier("AnalogInput")), asList("PosSt", "MPosR"), "c1",
				this.editor.getAllowedPublications().getDataForKey("AnalogInput").get(), this.view);
		// The free-data row takes id 1, and the two elements follow with ids 2 and 3.
		assertEquals(asList("1true", "2PosStfalse", "3MPosRfalse"), idElementFreeData(table));
		assertFalse(remove.isEnabled());
		assertFalse(duplicate.isEnabled());

		table.setRowSelectionInterval(1, 2);
		this.editor.updateButtons(this.view);
		assertTrue(remove.isEnabled());
		assertTrue(duplicate.isEnabled());
		// Duplicates are appended at the end, with the next ids 4 and 5.
		this.editor.duplicateSelectedPublication("c1", this.view);
		assertEquals(asList("1true", "2PosStfalse", "3MPosRfalse", "4PosStfalse", "5MPosRfalse"), idElementFreeData(table));

		table.setRowSelectionInterval(0, 0);
		this.editor.removeSelectedPublication("c1", this.view);
		// After a removal the remaining rows are renumbered from 1, and with no row selected
		// Remove is disabled.
		assertEquals(asList("1PosStfalse", "2MPosRfalse", "3PosStfalse", "4MPosRfalse"), idElementFreeData(table));
		assertFalse(remove.isEnabled());
	}

	@Test
	public void theMainWindowShowsGivesTheAliasesAndSavesWhenClosed() {
		this.view.show();
		assertTrue(this.view.isVisible());
		this.view.setTitle("DIP publications");
		assertEquals("DIP publications", this.editor.mainWindow.getTitle());
		this.editor.hide(this.view);
		assertFalse(this.view.isVisible());

		this.editor.addConfig(this.view, "c1");
		this.editor.addConfig(this.view, "c2");
		for (String[] publication : new String[][] { { "c1", "TT_1", "AnalogInput" }, { "c2", "V_1", "Valve" } }) {
			// Each free-data row is row 0 of its configuration's table, with the alias in column 1
			// and the device type in column 2.
			this.editor.addFreeData(publication[0], this.view);
			final JTable table = panel(this.editor.getConfigurations(this.view, null).indexOf(publication[0])).data();
			table.setValueAt(publication[1], 0, 1);
			table.setValueAt(publication[2], 0, 2);
		}
		// Aliases come in configuration order, one per row, each with its device type.
		assertEquals(asList("TT_1 AnalogInput", "V_1 Valve"), this.editor.getAliases(this.view).stream()
				.map(alias -> alias.getAlias() + " " + alias.getDeviceType()).collect(Collectors.toList()));

		this.view.show();
		// A closing event makes the editor save once and dispose the main window.
		this.editor.mainWindow.dispatchEvent(new WindowEvent(this.editor.mainWindow, WindowEvent.WINDOW_CLOSING));
		assertEquals(1, this.editor.saves);
		assertFalse(this.editor.mainWindow.isDisplayable());
	}

	@Test
	public void thePreviewShowsTheGeneratedRowsAndCanBeInterrupted() throws Exception {
		final List<List<String>> configs = asList(asList("c1", "host1"));
		final List<List<String>> publications = asList(asList("TT_1", "c1", "PosSt"), asList("TT_2", "c1", "MPosR"));
		this.view.showPreview(new DipCmwPreviewDTO(asList(asList("c0", "host0")), asList(asList("TT_0", "c0", "PosSt"))));
		// The second preview replaces the first rather than adding to it.
		this.view.showPreview(new DipCmwPreviewDTO(configs, publications));

		assertTrue(this.editor.previewWindow.isVisible());
		assertEquals(configs, this.editor.previewConfigs.getConfigurations());
		assertEquals(publications, this.editor.previewWindow.getPreviewSaveData());

		this.editor.interruptPreview(this.view);
		// After an interrupt the generator returns an empty list for any input.
		assertEquals(emptyList(), this.editor.previewGenerator.getGeneratedInstances("", configs, emptyMap(), null, 0));
	}

	@Test
	public void cellEditorsOfferTheOptionsOfTheRowAndTheRendererTicksFreeData() {
		this.editor.addConfig(this.view, "c1");
		final TestEditor.Panel panel = panel(0);
		final JTable table = panel.data();
		this.editor.addPublications(asList(new InstanceIdentifier("AnalogInput")), asList("PosSt"), "c1",
				this.editor.getAllowedPublications().getDataForKey("AnalogInput").get(), this.view);
		this.editor.addPublications(asList(new InstanceIdentifier("Motor")), asList("On"), "c1",
				new OptionsForKey(emptyMap()), this.view);
		this.editor.addFreeData("c1", this.view);
		// The free-data row's element cell is free text, so it edits in a text field.
		table.setValueAt("Operator note", 2, 3);

		assertEquals(panel.elements.getListOfOptions("AnalogInput").get(), items(edit(table, 0, 3)));
		assertEquals(emptyList(), items(edit(table, 1, 3)));
		assertEquals("Operator note", ((JTextField) edit(table, 2, 3)).getText());
		// The publishers table offers DIP and CMW in its first column.
		assertEquals(asList("DIP", "CMW"), items(edit(panel.publishers(), 0, 0)));

		// Column 5 renders as a check box, ticked only for the free-data row.
		assertFalse(((JCheckBox) table.prepareRenderer(table.getCellRenderer(0, 5), 0, 5)).isSelected());
		assertTrue(((JCheckBox) table.prepareRenderer(table.getCellRenderer(2, 5), 2, 5)).isSelected());
	}
}
