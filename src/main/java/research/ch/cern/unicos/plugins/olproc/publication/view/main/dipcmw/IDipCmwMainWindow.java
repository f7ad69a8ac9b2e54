package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw;

import research.ch.cern.unicos.plugins.olproc.publication.view.main.publication.IPublicationMainWindow;

/**
 * Extends the base publication window with the location of the configurations file.
 */
public interface IDipCmwMainWindow extends IPublicationMainWindow {

  /**
   *
   * @return the path where the configurations file is located
   */
  String getConfigurationsPath();

}
