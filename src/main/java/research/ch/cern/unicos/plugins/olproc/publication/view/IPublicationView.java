/*
 * Base view contract shared by the publication editors, extending the common olproc view. It
 * covers picking files through a chooser with a given extension filter, reading and setting the
 * publications path and its preview save path, managing configuration tabs, letting the user pick
 * element names for publications and adding them to a named configuration, and showing, hiding and
 * titling the main window. Getters such as getConfigurations, getAliases and getPublicationsPath
 * report the current window state.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import java.util.List;

import javax.swing.filechooser.FileNameExtensionFilter;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.view.IOlprocView;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.IPublicationMainWindow;

public interface IPublicationView extends IOlprocView {

  String browseForPublications(String selectedFilePath, String workspaceDir);

  String getPath(String selectedFilePath, String workspaceDir, FileNameExtensionFilter filter);

  void clearConfig();

  void show();

  void hide();

  void setPreviewPublicationsPath(String selectedFilePath);

  List<RowsToColorDTO> getAliases();

  String getPublicationsPath();

  void setPublicationsPath(String absolutePath);

  void addConfig(String configName, ComboboxChoicesDTO elements);

  void updateButtons();

  void removeTab();

  /**
   * Returns the names the user picks among the available choices for the given publications.
   */
  List<String> getSelectedElementNames(List<InstanceIdentifier> publications,
      ComboboxChoicesDTO availablePublications, String deviceTypeName);

  void addPublications(List<InstanceIdentifier> publications, List<String> elementNames,
      String configName, OptionsForKey allowedPublications);

  void removeSelectedPublication(String currentConfigName);

  String getPublicationsFileLabel();

  IPublicationMainWindow getMainWindow();

  List<String> getConfigurations();

  boolean isVisible();

  void setTitle(String title);
}
