/*
 * Operations of a publication main window: show or dispose it, read its publications file path,
 * aliases and configuration names, and set its title.
 */
package research.ch.cern.unicos.plugins.olproc.publication.view.main.publication;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;

public interface IPublicationMainWindow {

    public void setVisible(boolean value);

    public String getPublicationsPath();

    public void dispose();

    public List<RowsToColorDTO> getAliases();

    List<String> getConfigurations();

    boolean isVisible();

    void setWindowTitle(String title);

}
