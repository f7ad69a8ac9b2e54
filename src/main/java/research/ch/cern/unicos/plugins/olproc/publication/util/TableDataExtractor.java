/*
 * Turns rows of Swing tables, read as lists of strings, into publication objects of type T and
 * configuration objects of type E, leaving the per-row mapping to subclasses through
 * createPublication and createConfig. Preview rows carry their configuration name in a cell, so
 * the name is read per row and the offset tells the subclass where data columns start; template
 * tables belong to one configuration named by the caller, so every row gets that name and offset
 * 0.
 */
package research.ch.cern.unicos.plugins.olproc.publication.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import research.ch.cern.unicos.ui.utils.JTableUtils;

public abstract class TableDataExtractor<T, E> {

  public List<T> getPublicationsFromPreviewTable(JTable table) {
    List<List<String>> data = JTableUtils.getAllRows(table);
    return getPublicationsFromPreviewData(data);
  }

  public List<T> getPublicationsFromPreviewData(List<List<String>> data) {
    List<T> publications = new ArrayList<>();
    for (List<String> rowData : data) {
      // Preview publication rows hold the config name in column 1, so a row [a, cfg, b] yields
      // name cfg with offset 1; a row with fewer than two cells throws IndexOutOfBoundsException.
      String currentConfigName = rowData.get(1);
      T publication = createPublication(currentConfigName, rowData, 1);
      publications.add(publication);
    }
    return publications;
  }

  public List<T> getPublicationsFromTemplateTable(JTable table, String currentConfigName) {
    List<List<String>> data = JTableUtils.getAllRows(table);
    List<T> publications = new ArrayList<>();
    for (List<String> rowData : data) {
      T publication = createPublication(currentConfigName, rowData, 0);
      publications.add(publication);
    }
    return publications;
  }

  public List<E> getConfigFromPreviewTable(JTable configurationsTable) {
    List<List<String>> rawData = JTableUtils.getAllRows(configurationsTable);
    return getConfigFromPreviewData(rawData);
  }

  public List<E> getConfigFromPreviewData(List<List<String>> rawData) {
    List<E> configs = new ArrayList<>();
    for (List<String> rowData : rawData) {
      // Preview config rows hold the name in column 0 instead, yet data still starts at offset 1.
      String currentConfigName = rowData.get(0);
      E config = createConfig(currentConfigName, rowData, 1);
      configs.add(config);
    }
    return configs;
  }

  public List<E> getConfigFromTemplateTable(JTable configurationsTable, String currentConfigName) {
    List<List<String>> rawData = JTableUtils.getAllRows(configurationsTable);
    List<E> configs = new ArrayList<>();
    for (List<String> rowData : rawData) {
      E config = createConfig(currentConfigName, rowData, 0);
      configs.add(config);
    }
    return configs;
  }

  protected abstract T createPublication(String configName, List<String> rowData, int offset);

  protected abstract E createConfig(String configName, List<String> rowData, int offset);

}
