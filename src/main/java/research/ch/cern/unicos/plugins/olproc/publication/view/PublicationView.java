/*
 * Swing view shared by the publication editors, holding a main window, a preview frame and a file
 * chooser. Editing requests, such as adding a configuration or publications, clearing, removing a
 * tab or changing a path, are posted as event objects through post from ASwingView and leave the
 * window untouched here; queries and visibility calls go to the main window directly. Both windows
 * are null until setMainWindow, so window calls before it throw NullPointerException.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.view.ASwingView;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.view.contents.SelectElementNamesDialog;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddPublicationsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.ClearConfigEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.RemoveTabEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewPublicationsSavePathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPublicationsPathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.UpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.IPublicationMainWindow;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.PublicationMainWindow;
import research.ch.cern.unicos.ui.dialogs.FileChooserDialog;

public class PublicationView extends ASwingView implements IPublicationView {

  /**
   * One chooser per view, reused by every browse call.
   */
  private final FileChooserDialog fileChooserDialog = new FileChooserDialog();
  private final String publicationFileLabel;
  /**
   * Typed as the interface but only ever set from a PublicationMainWindow in setMainWindow.
   */
  private IPublicationMainWindow mainWindow;
  private JFrame previewWindow;

  public PublicationView(String publicationFileLabel) {
    this.publicationFileLabel = publicationFileLabel;
  }

  /**
   * The filter is labelled by the publications file label and accepts the XML extension in any
   * case, so both config.xml and CONFIG.XML match.
   */
  @Override
  public String browseForPublications(String selectedFilePath, String workspaceDir) {
    return getPath(selectedFilePath, workspaceDir,
        new FileNameExtensionFilter(getPublicationsFileLabel(), "XML"));
  }

  @Override
  public String getPath(String selectedFilePath, String workspaceDir,
      FileNameExtensionFilter filter) {
    return fileChooserDialog.getPath(selectedFilePath, workspaceDir, "", filter);
  }

  @Override
  public void clearConfig() {
    post(new ClearConfigEvent());
  }

  @Override
  public void show() {
    // Shown and hidden directly on the window rather than through a posted event.
    getMainWindow().setVisible(true);
  }

  @Override
  public void hide() {
    getMainWindow().setVisible(false);
  }

  @Override
  public String getPublicationsPath() {
    return getMainWindow().getPublicationsPath();
  }

  @Override
  public void setPublicationsPath(String path) {
    post(new SetPublicationsPathEvent(path));
  }

  @Override
  public void setPreviewPublicationsPath(String path) {
    post(new SetPreviewPublicationsSavePathEvent(path));
  }

  @Override
  public List<RowsToColorDTO> getAliases() {
    return getMainWindow().getAliases();
  }

  @Override
  public void addConfig(String configName, ComboboxChoicesDTO elements) {
    post(new AddConfigEvent(configName, elements));
  }

  @Override
  public void updateButtons() {
    post(new UpdateButtonsEvent());
  }

  @Override
  public void removeTab() {
    post(new RemoveTabEvent());
  }

  /**
   * Builds a fresh dialog on each call, shows it with the publications and available choices, then
   * reads the selected names from it once showDialog returns.
   */
  @Override
  public List<String> getSelectedElementNames(List<InstanceIdentifier> publications,
      ComboboxChoicesDTO availablePublications, String deviceTypeName) {
    SelectElementNamesDialog selectElementNamesDialog = new SelectElementNamesDialog();
    selectElementNamesDialog.showDialog(publications, availablePublications);
    return selectElementNamesDialog.getSelectedElements();
  }

  @Override
  public void addPublications(List<InstanceIdentifier> publications, List<String> elementNames,
      String configName, OptionsForKey allowedPublications) {
    post(new AddPublicationsEvent(publications, elementNames, configName, allowedPublications));
  }

  @Override
  public String getPublicationsFileLabel() {
    return publicationFileLabel;
  }

  /**
   * Disposes only the main window, not the preview frame.
   */
  public void close() {
    getMainWindow().dispose();
  }

  @Override
  public IPublicationMainWindow getMainWindow() {
    return mainWindow;
  }

  @Override
  public List<String> getConfigurations() {
    return mainWindow.getConfigurations();
  }

  @Override
  public boolean isVisible() {
    return getMainWindow().isVisible();
  }

  @Override
  public void setTitle(String title) {
    mainWindow.setWindowTitle(title);
  }

  @Override
  public void removeSelectedPublication(String currentConfigName) {
    post(new RemoveSelectedPublicationEvent(currentConfigName));
  }

  /**
   * Takes the concrete window class while the field holds the interface, so callers must supply a
   * PublicationMainWindow; the preview frame stored here is what showPreview makes visible.
   */
  public void setMainWindow(PublicationMainWindow mainWindow, JFrame previewWindow) {
    this.mainWindow = mainWindow;
    this.previewWindow = previewWindow;
  }

  /**
   * Only makes the frame visible; filling it with data is left to whoever posts the preview event,
   * as DipCmwView does just before calling this.
   */
  public void showPreview() {
    previewWindow.setVisible(true);
  }

}
