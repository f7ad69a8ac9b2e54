/*
 * Builds the panel for one named configuration: a publisher table, a data table and a row of
 * buttons. Button clicks call the presenter with the configuration name and the view. Events
 * arriving through the view the panel registers with then change the data table, but only when the
 * event's name equals this panel's configName, so several panels can listen to one view. Every
 * add, duplicate or remove renumbers the first column. Subclasses define the table columns, the
 * empty row and how a publication becomes a row.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components;

import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.utils.BeanUtil;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.presenter.IDipCmwPresenter;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipCmwView;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddFreeDataEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddPublicationsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.DuplicateSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider.IDipCmwConfigPanelStaticDataProvider;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.components.ConfigPanel;
import research.ch.cern.unicos.ui.utils.JTableUtils;
import research.ch.cern.unicos.ui.utils.UIFactory;

public abstract class DipCmwConfigPanel<T extends IDipCmwView> extends ConfigPanel {

  protected final String configName;

  protected final JTable publisherTable = new JTable();

  protected final JTable dataTable = new JTable();

  protected final JPanel buttonPanel = new JPanel();

  protected final JButton add = UIFactory.createFreeSizeButton("Add", "");

  /**
   * Guards only the lazy lookup of the static data provider in
   * getIDipCmwConfigPanelStaticDataProvider.
   */
  private final Object lock = new Object();

  private final JButton addFree = UIFactory.createFreeSizeButton("Add free data", "");

  private final JButton remove = UIFactory.createFreeSizeButton("Remove", "");

  private final JButton duplicate = UIFactory.createFreeSizeButton("Duplicate", "");

  /**
   * Stays null until first requested; read it through the getter so the lookup happens at most
   * once.
   */
  private IDipCmwConfigPanelStaticDataProvider dipCmwConfigPanelStaticDataProvider;

  public DipCmwConfigPanel(final String configName, final IDipCmwPresenter<T> presenter, final T view,
                           final ComboboxChoicesDTO elements) {
    super(configName);
    this.configName = configName;
    // Registers this panel so its @Subscribe methods receive events; each handler filters by
    // configName itself.
    view.register(this);

    setupPublisherTable();

    setupDataTable(elements);

    setupButtonPanel(presenter, view);

    final JScrollPane publisherScrollPane = new JScrollPane(publisherTable);

    // Sizes the publisher viewport to five rows high, for example 16-pixel rows give 80 pixels,
    // and takes its width from the table's preferred width.
    publisherScrollPane.setPreferredSize(new Dimension(publisherTable.getPreferredSize().width,
                                                       publisherTable.getRowHeight() * 5));

    add(publisherScrollPane);

    final JScrollPane dataTableScrollPane = new JScrollPane(dataTable);
    // Uses the same sizing rule as the publisher table but with seventy rows, so the data table
    // gets most of the height.
    dataTableScrollPane.setPreferredSize(new Dimension(dataTable.getPreferredSize().width,
                                                       dataTable.getRowHeight() * 70));
    add(dataTableScrollPane);

    final JPanel buttonSurround = new JPanel();
    buttonSurround.setLayout(new BorderLayout());
    // Pins the button row to the leading edge of the surrounding panel instead of letting it
    // stretch across the width.
    buttonSurround.add(buttonPanel, BorderLayout.BEFORE_LINE_BEGINS);
    add(buttonSurround);
  }

  private void setupButtonPanel(final IDipCmwPresenter<T> presenter, final T view) {
    // Add free data and Add are always enabled; Remove and Duplicate keep their default state
    // until updateButtons ties them to the table selection.
    addFree.setEnabled(true);
    addFree.addActionListener(e -> presenter.addFreeData(configName, view));
    buttonPanel.add(addFree);
    add.addActionListener(e -> presenter.addSelectedPublications(configName, view));
    add.setEnabled(true);
    buttonPanel.add(add);
    remove.addActionListener(e -> presenter.removeSelectedPublication(configName, view));
    buttonPanel.add(remove);
    duplicate.addActionListener(e -> presenter.duplicateSelectedPublication(configName, view));
    buttonPanel.add(duplicate);
  }

  protected abstract void setupPublisherTable();

  protected abstract void setupDataTable(ComboboxChoicesDTO elements);

  /**
   * Gives the column that addFreeData sets to true to mark a row as free data.
   */
  protected abstract int getFreedataCheckboxColumn();

  /**
   * Builds one data-table row from a publication and an element name, using the allowed options
   * carried by the event.
   */
  protected abstract String[] convertToRaw(InstanceIdentifier publication,
                                           String elementName,
                                           OptionsForKey allowedPropertiesProvider);

  /**
   * Must return a fresh, writable array as wide as the data table, because addFreeData writes into
   * it before adding it.
   */
  protected abstract Object[] getEmptyRow();

  @Subscribe
  public void addFreeData(final AddFreeDataEvent addFreeDataEvent) {
    if (appliesToCurrentPanel(addFreeDataEvent.getCurrentConfigName())) {
      final Object[] data = getEmptyRow();
      // Free-data rows start empty except for this flag, then get their number from fixIds.
      data[getFreedataCheckboxColumn()] = true;
      JTableUtils.addNewRow(dataTable, data);
      fixIds();
    }
  }

  /**
   * Duplicates the selected rows on the publications table. The new rows are placed at the end of the table.
   *
   * @param duplicateSelectedPublicationEvent the event containing the name of the configuration
   */
  @Subscribe
  public void duplicateSelectedPublication(final DuplicateSelectedPublicationEvent duplicateSelectedPublicationEvent) {

    if (appliesToCurrentPanel(duplicateSelectedPublicationEvent.getCurrentConfigName())) {

      final DefaultTableModel model = (DefaultTableModel) dataTable.getModel();
      // getDataVector gives the model's rows, so each selected row is copied with the Vector copy
      // constructor to keep the duplicate separate from the original.
      final Vector<Vector<Object>> dataVector = model.getDataVector();
      // Selected indices are view indices and are converted to model indices before reading. For
      // example, selecting rows 0 and 2 of a 4-row table appends copies as rows 4 and 5, which
      // fixIds numbers 5 and 6.
      final List<Vector> rowsDuplicates = Arrays.stream(dataTable.getSelectedRows())
                                                         .mapToObj(index -> dataVector.elementAt(getModelIndex(index)))
                                                         .map(Vector::new)
                                                         .collect(Collectors.toList());
      // All copies are collected before any is added, so appending cannot disturb the rows being
      // read.
      rowsDuplicates.forEach(model::addRow);
      fixIds();
    }
  }

  /**
   * Removes the selected rows of the data table.
   * 
   * @param removeSelectedPublicationEvent the event containing the name of the configuration
   */
  @Subscribe
  public void removeSelectedPublication(final RemoveSelectedPublicationEvent removeSelectedPublicationEvent) {
    if (appliesToCurrentPanel(removeSelectedPublicationEvent.getCurrentConfigName())) {
      JTableUtils.removeSelectedRows(dataTable);
      fixIds();
    }
  }

  /**
   * Enables the Remove and Duplicate buttons only when a row of the data table is selected.
   *
   * @param updateButtonsEvent event to update buttons
   */
  @Subscribe
  public void updateButtons(final UpdateButtonsEvent updateButtonsEvent) {
    // getSelectedRow returns -1 when nothing is selected, which disables both buttons.
    remove.setEnabled(dataTable.getSelectedRow() != -1);
    duplicate.setEnabled(dataTable.getSelectedRow() != -1);
  }

  protected int getModelIndex(final int index) {
    // Maps a view row, which may differ after sorting or filtering, to the row in the table model.
    return dataTable.convertRowIndexToModel(index);
  }

  /**
   * Reacts to the event in order to add multiple rows in the table
   * 
   * @param addPublicationsEvent the event containing the data
   */
  @Subscribe
  public void addPublications(final AddPublicationsEvent addPublicationsEvent) {
    if (appliesToCurrentPanel(addPublicationsEvent.getConfigName())) {
      // Adds one row per publication and element pair, grouped by publication; for example, 2
      // publications and 3 element names give 6 rows.
      for (InstanceIdentifier publication : addPublicationsEvent.getPublications()) {
        for (String element : addPublicationsEvent.getElementNames()) {
          JTableUtils.addNewRow(dataTable,
                                convertToRaw(publication, element, addPublicationsEvent.getAllowedPublications())
                               );
        }
      }
      fixIds();
    }
  }

  protected boolean appliesToCurrentPanel(final String name) {
    // The match is exact and case-sensitive.
    return name.equals(configName);
  }

  /**
   * Renumbers the first column of the data table from 1.
   */
  private void fixIds() {
    for (int i = 0; i < dataTable.getRowCount(); i++) {
      // JTable.setValueAt takes view coordinates, so numbering follows the displayed order; for
      // example, three rows become 1, 2 and 3.
      dataTable.setValueAt(i + 1, i, 0);
    }
  }

  protected IDipCmwConfigPanelStaticDataProvider getIDipCmwConfigPanelStaticDataProvider() {
    // The first call fetches the provider bean and caches it; later calls return the cached
    // instance.
    synchronized (lock) {
      if (dipCmwConfigPanelStaticDataProvider == null) {
        dipCmwConfigPanelStaticDataProvider = BeanUtil.getBean(IDipCmwConfigPanelStaticDataProvider.class);
      }
      return dipCmwConfigPanelStaticDataProvider;
    }
  }

}
