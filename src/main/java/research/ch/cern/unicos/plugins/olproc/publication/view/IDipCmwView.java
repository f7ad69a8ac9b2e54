/*
 * Operations shared by the DIP and CMW views on top of the publication view: choosing and storing
 * configuration file paths, showing a preview, and adding free data or duplicating publications
 * within a named configuration.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view;

import research.ch.cern.unicos.plugins.olproc.publication.dto.DipCmwPreviewDTO;

public interface IDipCmwView extends IPublicationView {

  String browseForConfig(String selectedFilePath, String workspaceDir);

  void setConfigsPath(String absolutePath);

  void showPreview(DipCmwPreviewDTO dto);

  String getConfigurationsPath();

  void setPreviewConfigsPath(String selectedFilePath);

  void addFreeData(String currentConfigName);

  void duplicateSelectedPublication(String currentConfigName);

  void setPaths(String publicationsSelectedFile, String configsSelectedFile);
}
