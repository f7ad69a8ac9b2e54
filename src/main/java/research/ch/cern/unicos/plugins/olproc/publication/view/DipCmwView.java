/*
 * Swing view for the DIP/CMW publication editor that adds configuration-file handling to a wrapped
 * PublicationView and forwards all shared behaviour to it. Requests that change the window, such
 * as adding free data or setting paths, are posted as event objects through the wrapped view's
 * post, while queries read the main window directly. setMainWindow must run before any call that
 * touches a window, since both this class and the wrapped view start with no window; the same
 * window object is given to both.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.AddFreeDataEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.DuplicateSelectedPublicationEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.LoadDipCmwPreviewEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetConfigsPathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetPreviewConfigSavePathEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.events.SetSelectedPathsEvent;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.DipCmwMainWindow;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.IDipCmwMainWindow;

public class DipCmwView implements IDipCmwView {

  private final PublicationView publicationView;
  private final String configurationsLabel;
  /**
   * Stays null until setMainWindow, so getConfigurations and getConfigurationsPath throw
   * NullPointerException if called earlier.
   */
  private IDipCmwMainWindow mainWindow;

  /**
   * The publications label goes to the wrapped view for its publications file chooser; the
   * configurations label is kept here for the configuration file chooser in browseForConfig.
   */
  public DipCmwView(String publicationFileLabel, String configurationsLabel) {
    this.publicationView = new PublicationView(publicationFileLabel);
    this.configurationsLabel = configurationsLabel;
  }

  @Override
  public void addFreeData(String currentConfigName) {
    post(new AddFreeDataEvent(currentConfigName));
  }

  @Override
  public void duplicateSelectedPublication(String currentConfigName) {
    post(new DuplicateSelectedPublicationEvent(currentConfigName));
  }

  @Override
  public void setPaths(String publicationsSelectedFile, String configsSelectedFile) {
    post(new SetSelectedPathsEvent(publicationsSelectedFile, configsSelectedFile));
  }

  @Override
  public void setConfigsPath(String path) {
    post(new SetConfigsPathEvent(path));
  }

  /**
   * Posts the preview data event first and only then makes the preview frame visible through the
   * wrapped view; the frame is the one passed to setMainWindow, so calling this before that throws
   * NullPointerException.
   */
  @Override
  public void showPreview(DipCmwPreviewDTO data) {
    post(new LoadDipCmwPreviewEvent(data));
    publicationView.showPreview();
  }

  @Override
  public List<String> getConfigurations() {
    return getMainWindow().getConfigurations();
  }

  @Override
  public boolean isVisible() {
    return publicationView.isVisible();
  }

  @Override
  public void setTitle(String title) {
    publicationView.setTitle(title);
  }

  @Override
  public String getConfigurationsPath() {
    // Reads the path straight from the window instead of posting an event, so it returns what the
    // window currently holds.
    return getMainWindow().getConfigurationsPath();
  }

  @Override
  public void setPreviewConfigsPath(String path) {
    post(new SetPreviewConfigSavePathEvent(path));
  }

  @Override
  public IDipCmwMainWindow getMainWindow() {
    return mainWindow;
  }

  /**
   * Keeps the DIP/CMW-specific window for the configuration queries and hands the same window,
   * plus the preview frame, to the wrapped view, which uses them for show, hide, close, title and
   * the preview.
   */
  public void setMainWindow(DipCmwMainWindow mainWindow, JFrame previewWindow) {
    this.mainWindow = mainWindow;
    this.publicationView.setMainWindow(mainWindow, previewWindow);
  }

  /**
   * Lets the user pick a configuration file through the wrapped view's file chooser, with a filter
   * labelled by configurationsLabel that accepts the XML extension; FileNameExtensionFilter
   * compares extensions without regard to case.
   */
  @Override
  public String browseForConfig(String selectedFilePath, String workspaceDir) {
    return publicationView.getPath(selectedFilePath, workspaceDir,
        new FileNameExtensionFilter(getConfigurationsLabel(), "XML"));
  }

  public boolean askUser(String msg) {
    return publicationView.askUser(msg);
  }

  public void close() {
    publicationView.close();
  }

  @Override
  public String browseForPublications(String selectedFilePath, String workspaceDir) {
    return publicationView.browseForPublications(selectedFilePath, workspaceDir);
  }

  @Override
  public String getPath(String selectedFilePath, String workspaceDir,
      FileNameExtensionFilter filter) {
    return publicationView.getPath(selectedFilePath, workspaceDir, filter);
  }

  /**
   * Clearing is done by the wrapped view, which posts its own event rather than touching the
   * window.
   */
  @Override
  public void clearConfig() {
    publicationView.clearConfig();
  }

  @Override
  public void show() {
    publicationView.show();
  }

  @Override
  public void hide() {
    publicationView.hide();
  }

  @Override
  public void setPreviewPublicationsPath(String path) {
    publicationView.setPreviewPublicationsPath(path);
  }

  @Override
  public List<RowsToColorDTO> getAliases() {
    return publicationView.getAliases();
  }

  @Override
  public String getPublicationsPath() {
    return publicationView.getPublicationsPath();
  }

  @Override
  public void setPublicationsPath(String path) {
    publicationView.setPublicationsPath(path);
  }

  @Override
  public void addConfig(String configName, ComboboxChoicesDTO allowedPublications) {
    publicationView.addConfig(configName, allowedPublications);
  }

  @Override
  public void updateButtons() {
    publicationView.updateButtons();
  }

  @Override
  public void removeTab() {
    publicationView.removeTab();
  }

  @Override
  public List<String> getSelectedElementNames(List<InstanceIdentifier> publications,
      ComboboxChoicesDTO elements, String deviceTypeName) {
    return publicationView.getSelectedElementNames(publications, elements, deviceTypeName);
  }

  @Override
  public void addPublications(List<InstanceIdentifier> publications, List<String> elementNames,
      String configName, OptionsForKey allowedPublications) {
    publicationView.addPublications(publications, elementNames, configName, allowedPublications);
  }

  @Override
  public void removeSelectedPublication(String currentConfigName) {
    publicationView.removeSelectedPublication(currentConfigName);
  }

  @Override
  public String getPublicationsFileLabel() {
    return publicationView.getPublicationsFileLabel();
  }

  /**
   * Every event this class creates goes through here to the wrapped view's post, and register and
   * unregister forward to the same wrapped view, so objects registered on either one see the same
   * events.
   */
  @Override
  public void post(Object object) {
    publicationView.post(object);
  }

  public void unregister(Object object) {
    publicationView.unregister(object);
  }

  @Override
  public void register(Object object) {
    publicationView.register(object);
  }

  private String getConfigurationsLabel() {
    return configurationsLabel;
  }

}
