/*
 * Plain mutable holder that the database helper fills field by field from query rows.
 */
package app.model;

public class ContentItem
{
    public String category;

    public String description;

    public String image;

    public String thumb;

    public String topic;

    public String mantra;
}
