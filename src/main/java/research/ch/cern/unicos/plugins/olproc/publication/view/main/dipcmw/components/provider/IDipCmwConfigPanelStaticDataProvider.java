package research.ch.cern.unicos.plugins.olproc.publication.view.main.dipcmw.components.provider;

/**
 * Interface that defines the methods for getting the general static data for the DIP CMW configuration panels
 */
public interface IDipCmwConfigPanelStaticDataProvider {

   /**
    * Returns the table column names for the DIP CMW publisher panel
    *
    * @return The table column names in a String array
    */
   public String[] getPublisherTableColumnNames();

   /**
    * Returns the table column names for the DIP CMW publisher data panel
    *
    * @return The table column names in a String array
    */
   public String[] getDataTableColumnNames();

}
